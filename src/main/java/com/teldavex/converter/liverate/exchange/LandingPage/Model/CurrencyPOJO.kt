/*
 * Gson root; the envelope sits under literal key gesmes:Envelope.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class CurrencyPOJO(
	@field:SerializedName("gesmes:Envelope")
	val gesmesEnvelope: GesmesEnvelope? = null
)

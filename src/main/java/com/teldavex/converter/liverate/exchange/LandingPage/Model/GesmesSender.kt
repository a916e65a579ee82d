/*
 * Gson maps the sender name from key gesmes:name, null if absent.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class GesmesSender(

	@field:SerializedName("gesmes:name")
	val gesmesName: String? = null
)

/*
 * Gson maps one rate entry; rate and currency stay nullable strings, so callers must parse the
 * rate themselves.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class CubeItem(

	@field:SerializedName("-rate")
	val rate: String? = null,

	@field:SerializedName("-self-closing")
	val selfClosing: String? = null,

	@field:SerializedName("-currency")
	val currency: String? = null
)

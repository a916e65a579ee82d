/*
 * Gson maps one currency entry; key casing differs, with lowercase symbol but capitalised Code and
 * Name.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class CurrencyItem(

	@field:SerializedName("symbol")
	val symbol: String? = null,

	@field:SerializedName("Code")
	val code: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)

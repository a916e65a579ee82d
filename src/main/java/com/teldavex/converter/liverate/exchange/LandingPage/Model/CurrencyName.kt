/*
 * Gson root holding the CurrencyItem list under key Currency, nullable.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class CurrencyName(

	@field:SerializedName("Currency")
	val currency: List<CurrencyItem>? = null
)

package com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model

import com.google.gson.annotations.SerializedName

/**
 * Root of the crypto API's reply. The list is null, not empty, when the "data" key is missing.
 */
data class CryptoCurrencyPojo(

	@field:SerializedName("data")
	val data: List<CryptoItems?>? = null
)

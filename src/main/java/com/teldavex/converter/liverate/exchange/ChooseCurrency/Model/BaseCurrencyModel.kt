package com.teldavex.converter.liverate.exchange.ChooseCurrency.Model

import com.google.gson.annotations.SerializedName

// Data model to represent the base currency details
data class BaseCurrencyModel(
    @SerializedName("BaseCurrencyRate")
    var baseCurrencyRate: String? = null, // The rate of the base currency
    @SerializedName("BaseCurrencyCode")
    var baseCurrencyCode: String? = null, // The code of the base currency
    @SerializedName("BaseCurrencySymbol")
    var baseCurrencySymbol: String? = null, // The symbol of the base currency
    @SerializedName("BaseCurrencyQuantity")
    var baseCurrencyQuantity: String? = null // The quantity of the base currency
)

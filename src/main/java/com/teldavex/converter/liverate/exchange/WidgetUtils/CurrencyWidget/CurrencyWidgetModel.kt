/*
 * Holds one currency entry shown in the widget list. Gson maps the JSON keys onto these fields,
 * and Code, Name and Rate are capitalised in that JSON.
 */
package com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget

import com.google.gson.annotations.SerializedName

data class CurrencyWidgetModel(
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("Code")
    var code: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Rate")
    var rate: String? = null
)

package com.teldavex.converter.liverate.exchange.ChooseCurrency.Model

// A model class representing a currency with its properties
class ChooseCurrency(
    var countryPhoto: Int, // Integer resource ID for the country's photo
    var currencyCode: String, // Currency code (e.g., USD, EUR)
    var currencyName: String // Full name of the currency (e.g., United States Dollar)
)

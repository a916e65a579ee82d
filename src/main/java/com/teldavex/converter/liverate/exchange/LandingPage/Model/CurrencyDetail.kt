/*
 * Mutable holder of a photo Int plus currency text fields; no Gson mapping.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

class CurrencyDetail (var countryPhoto: Int, var currency: String, var currencyName: String, var currencyRate: String)

package com.teldavex.converter.liverate.exchange.LandingPage

import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO

/**
 * Callbacks that hand loaded data to the screen.
 */
interface ResponseView {
  fun getCryptoList(cryptoPOJO: List<CryptoItems>)
  fun getCurrencyList(currencyPOJO: CurrencyPOJO)
}

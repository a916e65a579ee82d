/*
 * Holds display strings for one crypto-currency row: two names, two rates and one market.
 */
package com.teldavex.converter.liverate.exchange.CryptoCurrency.Model

class CryptoCurrency(
  var cryptoCurrencyName1: String,
  var cryptoCurrencyName2: String,
  var cryptoCurrencyRate1: String,
  var cryptoCurrencyRate2: String,
  var cryptoCurrencyMarket1: String
)

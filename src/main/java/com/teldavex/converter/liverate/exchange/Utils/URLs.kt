package com.teldavex.converter.liverate.exchange.Utils

/**
 * The system property stub.server, unset by default, replaces the scheme and host of both URLs
 * (for the stub server on this machine); the paths and queries stay.
 */
class URLs {

     var CRYPTO_URL= local("https://api.coincap.io/v2/assets?interval=1d,30d")

     var CURRENCY_URL=local("https://www.ecb.europa.eu/stats/eurofxref/eurofxref-daily.xml")

     private fun local(url: String) =
          System.getProperty("stub.server")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url

}

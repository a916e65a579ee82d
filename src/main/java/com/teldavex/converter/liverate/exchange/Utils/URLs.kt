package com.teldavex.converter.liverate.exchange.Utils

class URLs {

     var CRYPTO_URL= "https://api.coincap.io/v2/assets?interval=1d,30d"

     var CURRENCY_URL="https://www.ecb.europa.eu/stats/eurofxref/eurofxref-daily.xml"



}

/*
 * Supplies the rows of the crypto widget's list. onDataSetChanged, triggered by the provider's
 * notify call, replaces the list with the one stored in AppPreference. getViewAt then renders up
 * to three coins, each priced in bitcoin and in the base currency. getCryptoList writes a fetched
 * list and the bitcoin rate back into preferences for the next refresh; appPreference must be set
 * by onDataSetChanged before getCryptoList runs.
 */
package com.teldavex.converter.liverate.exchange.WidgetUtils.CryptoWidget

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.LandingPage.ResponseView
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import java.math.RoundingMode
import java.text.DecimalFormat

class CryptoWidgetService : RemoteViewsService() {
        override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {

            // The intent is handed to the factory, which does not read it.
            return CryptoWidgetItemFactory(applicationContext, intent            )
        }

    class CryptoWidgetItemFactory(
        private val context: Context,
        intent: Intent?
    ) : RemoteViewsService.RemoteViewsFactory,ResponseView {

          var cryptoCurrency: ArrayList<CryptoItems> = ArrayList()
        lateinit var appPreference:AppPreference


         override fun onCreate() {

            Log.e("WIDGET-->", "onCreate")
        }

        override fun onDataSetChanged() {

                Log.e("WIDGET-->", "onDataSetChanged")
            appPreference= AppPreference(context)

            cryptoCurrency.clear()
             // The cleared list is dropped and the stored list becomes the source for getCount and
             // getViewAt.
             cryptoCurrency = appPreference.widgetCryptoList

         }

        override fun onDestroy() {
            Log.e("WIDGET-->", "onDestroy")

        }

        override fun getCount(): Int {

            // Caps the widget at three rows: five stored coins show three rows, and an empty list
            // shows none.
            return minOf(3, cryptoCurrency.size)
        }

        override fun getViewAt(position: Int): RemoteViews {

            Log.e("WIDGET-->","getViewAt->$position")

            val rv = RemoteViews(context.packageName, R.layout.crypto_widget_list_item)
            rv.setTextViewText(R.id.widget_crypto_currency_name1, cryptoCurrency[position].getName())
            rv.setTextViewText(R.id.widget_crypto_currency_name2, cryptoCurrency[position].getName())

            // Up to eight decimals with no trailing zeros, so 1/3 prints as 0.33333333.
            val df = DecimalFormat("#.########")
            df.roundingMode = RoundingMode.HALF_DOWN

            // A coin at 3000 USD with bitcoin at 60000 gives 0.05, and a base currency factor of
            // 0.9 gives 2700 in the second line.
            val bitcoinRate:Double= (cryptoCurrency[position].getPriceUsd()!!.toDouble())/(appPreference.bitcoinRate!!.toDouble())
            val currencyRate:Double= ((appPreference.baseCurrencyInDollar!!.toDouble())*(cryptoCurrency[position].getPriceUsd()!!.toDouble()))
            rv.setTextViewText(R.id.widget_crypto_currency_rate1, df.format(bitcoinRate))
            rv.setTextViewText(R.id.widget_crypto_currency_rate2, df.format(currencyRate))
            // Every row gets the same red background, whatever the coin's price change.
            rv.setInt(R.id.widget_crypto_currency_market1, "setBackgroundColor", context.getColor(R.color.red))



            // Merged into the template pending intent the provider set on the list, so a tap sends
            // the provider's row-click broadcast.
            val fillInIntent = Intent(context, LandingPageActivity::class.java)
            rv.setOnClickFillInIntent(R.id.crypto_widget_item_ll, fillInIntent)

            return rv        }

        /**
         * Returning null keeps the widget host's default loading view.
         */
        override fun getLoadingView(): RemoteViews? {

            Log.e("WIDGET-->","getLoadingView")
             return null
        }

        override fun getViewTypeCount(): Int {

            Log.e("WIDGET-->","getViewTypeCount")
            return 1
        }

        override fun getItemId(position: Int): Long {

            Log.e("WIDGET-->","getItemId-->$position")
            // The position serves as the id, which matches hasStableIds returning true.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {

            return true
        }

        override fun getCryptoList(cryptoPOJO: List<CryptoItems>) {

            // Expects a non-empty ArrayList: the first item's USD price is stored as the bitcoin
            // rate that getViewAt divides by.
            appPreference.bitcoinRate = cryptoPOJO[0].getPriceUsd()
            appPreference.widgetCryptoList = cryptoPOJO as ArrayList<CryptoItems>
        }

        override fun getCurrencyList(currencyPOJO: CurrencyPOJO) {

        }
    }
}

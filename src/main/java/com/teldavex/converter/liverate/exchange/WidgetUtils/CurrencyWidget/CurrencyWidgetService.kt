/*
 * Supplies the rows of the widget's currency list. The system binds this service with the intent
 * built in CurrencyAppWidgetProvider and asks it for a factory. The factory loads the base
 * currency and the stored widget currencies in onDataSetChanged, then builds each row in getViewAt
 * from those two sources. Each row's value depends on the base quantity and rate, so both must be
 * loaded before any row is drawn.
 */
package com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.BaseCurrencyModel
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.google.gson.Gson

import java.math.RoundingMode
import java.text.DecimalFormat

class CurrencyWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        Log.e("WIDGET-->","onGetViewFactory")
        return CurrencyWidgetItemFactory(applicationContext, intent)
    }

    /**
     * One factory is created per bound intent. widgetCurrencyList and baseCurrencyModel are filled
     * only in onDataSetChanged and are read by getCount and getViewAt.
     */
    class CurrencyWidgetItemFactory(private val context: Context, intent: Intent?) : RemoteViewsFactory {
        lateinit var appPreference:AppPreference
        lateinit var baseCurrencyModel: BaseCurrencyModel
        var widgetCurrencyList:ArrayList<CurrencyWidgetModel> = ArrayList()
        override fun onCreate() {
            Log.e("WIDGET-->","onCreate")
        }

        /**
         * The framework calls this before the first rows are drawn and again after each
         * notifyAppWidgetViewDataChanged from the provider.
         */
        override fun onDataSetChanged() {
            appPreference= AppPreference(context)
            // Before the app has stored a base (a widget placed on a first install) there is none.
            baseCurrencyModel=Gson().fromJson(appPreference.baseCurrencyObject,
                BaseCurrencyModel::class.java) ?: BaseCurrencyModel()
            Log.e("WIDGET-->","onDataSetChanged")
            // Clearing first keeps repeated refreshes from appending duplicate entries.
            widgetCurrencyList.clear()
            widgetCurrencyList.addAll(appPreference.widgetCurrencyList)
        }

        override fun onDestroy() {
            Log.e("WIDGET-->","onDestroy")
        }

        override fun getCount(): Int {
            // At most three rows, and no more than the stored entries.
            return minOf(3, widgetCurrencyList.size)
        }

        /**
         * position is below getCount, so it is at most 2. The shown value is quantity times base
         * rate divided by the row rate, with up to two decimals. For example, quantity 1, base
         * rate 10 and row rate 3 give 3.333…, printed as "3.33" plus the base symbol, while 6.0
         * prints as "6". All three values must be non-null numeric strings.
         */
        override fun getViewAt(position: Int): RemoteViews {
            Log.e("WIDGET-->","getViewAt->"+position)
            val listItem = RemoteViews(context.packageName, R.layout.currency_widget_list_item)

            listItem.setTextViewText(R.id.widget_country_name_Tv,widgetCurrencyList[position].name)
            listItem.setTextViewText(
                R.id.widget_currency_rate_Tv,
                    (DecimalFormat("#.##").apply{roundingMode = RoundingMode.HALF_DOWN}.format(

                    baseCurrencyModel.baseCurrencyQuantity!!.toDouble() * baseCurrencyModel.baseCurrencyRate!!.toDouble() / widgetCurrencyList[position].rate!!.toDouble()
                ) +" "+baseCurrencyModel.baseCurrencySymbol))
            // The flag drawable is looked up by the lowercased code, so code "USD" looks for a
            // drawable named usd. getIdentifier returns 0 when no such drawable exists.
            val imageID: Int = context.resources.getIdentifier(widgetCurrencyList[position].code!!.lowercase(), "drawable", context.packageName)
            listItem.setImageViewResource(R.id.widget_country_flag_Imv,imageID)

            // This fill-in intent is merged with the PendingIntent template the provider set on
            // the list, so a row tap goes through that template.
            val fillInIntent = Intent(context, LandingPageActivity::class.java)
            listItem.setOnClickFillInIntent(R.id.currency_widget_item_ll, fillInIntent)
            return listItem
        }

        /**
         * Returning null lets the widget host show its default loading view.
         */
        override fun getLoadingView(): RemoteViews? {
            Log.e("WIDGET-->","getLoadingView")
            return null
        }

        /**
         * Every row uses the same layout, so one view type is enough.
         */
        override fun getViewTypeCount(): Int {
            Log.e("WIDGET-->","getViewTypeCount")
            return 1
        }

        /**
         * Ids are list positions, and hasStableIds reports true. An id therefore names a row slot
         * rather than a particular currency.
         */
        override fun getItemId(position: Int): Long {
            Log.e("WIDGET-->","getItemId-->"+position)
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}

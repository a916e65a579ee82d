/*
 * Checks the currency and crypto home-screen widgets under Robolectric. The @Before step loads the
 * landing screen so that AppPreference holds the widget lists and the bitcoin rate, then sets
 * baseCurrencyInDollar to "2". checkWidget adds a widget through the shadow AppWidgetManager and
 * takes it from the unpaid state to the subscribed one. rows drives a widget's RemoteViewsFactory
 * as a host would and reads the texts of each row, and the last test trims or clears the stored
 * lists to check the row counts.
 */
package com.teldavex.converter.liverate.exchange

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViewsService.RemoteViewsFactory
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.WidgetUtils.CryptoWidget.CryptoAppWidgetProvider
import com.teldavex.converter.liverate.exchange.WidgetUtils.CryptoWidget.CryptoWidgetService
import com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget.CurrencyAppWidgetProvider
import com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget.CurrencyWidgetService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /** The landing screen stores the rows that the widgets show. */
    @Before
    fun landingScreenStoresTheWidgetData() {
        // Starts the stub server before the landing screen sends its requests.
        TestServer.server
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        val rows = landing.findViewById<RecyclerView>(R.id.currency_rv)
        val prefs = AppPreference(landing)
        // Both replies must have arrived: the currency rows and the bitcoin rate.
        await("landing data") { rows.childCount > 0 && prefs.bitcoinRate != "" }
        // This is set after loading, so the widgets read "2" rather than the "1" the landing
        // screen stored.
        prefs.baseCurrencyInDollar = "2"
    }

    private fun rows(factory: RemoteViewsFactory, vararg ids: Int): List<List<String>> {
        // onCreate then onDataSetChanged loads the data, and only after that are count and the
        // rows read.
        factory.onCreate()
        factory.onDataSetChanged()
        return (0 until factory.count).map { i ->
            val row = factory.getViewAt(i).apply(app, FrameLayout(app))
            ids.map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    private fun checkWidget(provider: Class<*>, layout: Int, list: Int, upgrade: Int, refresh: Int): Intent {
        // The provider class is cast unchecked to fit createWidget's parameter type.
        val id = widgets.createWidget(provider as Class<android.appwidget.AppWidgetProvider>, layout)
        var view = widgets.getViewFor(id)
        // Before subscribing, the list is hidden and the upgrade prompt is shown.
        assertEquals(View.GONE, view.findViewById<View>(list).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(upgrade).visibility)

        view.findViewById<View>(upgrade).performClick()
        // The tap only shows up as a started activity after the main looper has run, so the test
        // waits for it.
        await("the tap's broadcast") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LandingPageActivity::class.java.name, started.component!!.className)
        // The activity is started from the application context rather than an activity, which
        // needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        AppPreference(app).setIsSubscribed(true)
        view.findViewById<View>(refresh).performClick()
        await("the refreshed widget") {
            // The view is fetched again on each pass because the refresh replaces it.
            view = widgets.getViewFor(id)
            view.findViewById<View>(list).visibility == View.VISIBLE
        }
        assertEquals(View.GONE, view.findViewById<View>(upgrade).visibility)
        return started
    }

    @Test
    fun currencyWidgetShowsTheFirstThreeStoredCurrencies() {
        checkWidget(CurrencyAppWidgetProvider::class.java, R.layout.currency_app_widget,
            R.id.currency_widget_LV, R.id.currency_upgrade_app_TV, R.id.widget_Refresh_Tv)
        // The three rows are the first three stored widget currencies, each rate followed by a $
        // sign.
        assertEquals(listOf(listOf("Australian Dollar", "0.64 $"), listOf("Bulgarian Lev", "0.54 $"), listOf("Brazilian Real", "0.16 $")),
            rows(CurrencyWidgetService.CurrencyWidgetItemFactory(app, null), R.id.widget_country_name_Tv, R.id.widget_currency_rate_Tv))
    }

    @Test
    fun cryptoWidgetShowsTheStoredCryptoCurrenciesAndOpensTheCryptoSection() {
        val started = checkWidget(CryptoAppWidgetProvider::class.java, R.layout.crypto_app_widget,
            R.id.crypto_widget_LV, R.id.crypto_upgrade_app_TV, R.id.crypto_widget_Refresh_Tv)
        // The crypto widget's tap opens the landing screen with isFromCrypto set.
        assertTrue(started.getBooleanExtra("isFromCrypto", false))
        // rate2 is priceUsd times the "2" set above, e.g. 43012.55 × 2 = 86025.1. rate1 is the
        // price over bitcoin's price, e.g. 2250.12 / 43012.55 ≈ 0.0523131.
        assertEquals(listOf(listOf("Bitcoin", "1", "86025.1"), listOf("Ethereum", "0.0523131", "4500.24"), listOf("XRP", "0.00001423", "1.224")),
            rows(CryptoWidgetService.CryptoWidgetItemFactory(app, null),
                R.id.widget_crypto_currency_name1, R.id.widget_crypto_currency_rate1, R.id.widget_crypto_currency_rate2))
    }

    @Test
    fun theWidgetsShowNoMoreRowsThanStored() {
        val prefs = AppPreference(app)
        // Trimming the stored lists must shrink each widget to the same number of rows.
        prefs.widgetCurrencyList = ArrayList(prefs.widgetCurrencyList.take(1))
        prefs.widgetCryptoList = ArrayList(prefs.widgetCryptoList.take(2))
        assertEquals(1, rows(CurrencyWidgetService.CurrencyWidgetItemFactory(app, null), R.id.widget_country_name_Tv).size)
        assertEquals(2, rows(CryptoWidgetService.CryptoWidgetItemFactory(app, null), R.id.widget_crypto_currency_name1).size)
        // As on a first install
        app.getSharedPreferences(app.packageName, 0).edit().clear().commit()
        assertEquals(0, rows(CryptoWidgetService.CryptoWidgetItemFactory(app, null), R.id.widget_crypto_currency_name1).size)
        assertEquals(0, rows(CurrencyWidgetService.CurrencyWidgetItemFactory(app, null), R.id.widget_country_name_Tv).size)
    }
}

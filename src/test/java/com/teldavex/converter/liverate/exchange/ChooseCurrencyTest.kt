/*
 * Robolectric test of the base-currency flow from the landing page to the choose-currency screen
 * and back, against the stub server's rates. It filters the list, checks which row carries the
 * tick, changes the quantity, picks a new base and reads what AppPreference stores. It then
 * resumes the landing page and waits for its rebuilt list to show amounts in the new currency.
 */
package com.teldavex.converter.liverate.exchange

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Activity.ChooseCurrencyActivity
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.BaseCurrencyModel
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseCurrencyTest {

    @Test
    fun choosingABaseCurrencyAndQuantityChangesTheLandingAmounts() {
        // A bare read of the property, kept only for its effect: TestServer is initialised before
        // the landing page starts requesting rates.
        TestServer.server
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java).setup()
        val landingRows = landing.get().findViewById<RecyclerView>(R.id.currency_rv)
        await("landing rows") { landingRows.childCount > 0 }
        landing.get().layoutBinding.navigationView.menu.performIdentifierAction(R.id.action_set_base_currency, 0)
        val intent = shadowOf(landing.get()).nextStartedActivity
        // Stopping the landing page lets the later restart() and resume() run as a return to it.
        landing.pause().stop()

        val choose = Robolectric.buildActivity(ChooseCurrencyActivity::class.java, intent).setup().get()
        val rows = choose.findViewById<RecyclerView>(R.id.Choose_currency_rv)
        await("choose rows") { rows.childCount > 0 }
        assertEquals("Choose Currency", choose.toolBarLayoutBinding.toolbarTitle.text)
        choose.findViewById<EditText>(R.id.filterCurrencyCode).setText("dollar")
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }
        fun ticked() = shown().filter { it.findViewById<View>(R.id.currency_selected_Imv).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.country_name).text.toString() }
        // The filter "dollar" leaves six rows, and the tick stays on the current base, United
        // States Dollar.
        await("filtered rows") { rows.childCount == 6 }
        assertEquals(listOf("$ - United States Dollar"), ticked())

        val quantity = choose.findViewById<EditText>(R.id.et_enter_base_Quantity)
        assertEquals("1", quantity.text.toString())
        // The quantity is set before the NZD row is clicked, so the stored model already carries
        // 2.
        quantity.setText("2")
        shown().first { it.findViewById<TextView>(R.id.currency_code_Tv).text == "NZD" }.performClick()
        await("tick moves") { ticked() == listOf("$ - New Zealand Dollar") }
        val prefs = AppPreference(choose)
        assertEquals(BaseCurrencyModel("1.8190", "NZD", "$", "2"), Gson().fromJson(prefs.baseCurrencyObject, BaseCurrencyModel::class.java))
        // Must equal the Kotlin double division as written, about 0.5779, so any rounding of the
        // stored string breaks it.
        assertEquals((1.0512 / 1.8190).toString(), prefs.baseCurrencyInDollar)
        quantity.setText("3")
        // Editing the quantity alone rewrites the stored model without another row click.
        assertEquals(BaseCurrencyModel("1.8190", "NZD", "$", "3"), Gson().fromJson(prefs.baseCurrencyObject, BaseCurrencyModel::class.java))

        choose.findViewById<EditText>(R.id.filterCurrencyCode).setText("no such currency")
        // A filter that matches nothing hides the list entirely.
        assertEquals(View.GONE, rows.visibility)
        choose.toolBarLayoutBinding.navigationIcon.performClick()
        assertEquals(true, choose.isFinishing)

        // The wait accepts only a new RecyclerView, so rows left from before the base change
        // cannot satisfy it.
        landing.restart().resume()
        await("new landing rows") {
            val newRows = landing.get().findViewById<RecyclerView>(R.id.currency_rv)
            newRows !== landingRows && newRows.childCount > 0 &&
                newRows.getChildAt(0).findViewById<TextView>(R.id.currency_rate).text == "3.3 NZD"
        }
    }
}

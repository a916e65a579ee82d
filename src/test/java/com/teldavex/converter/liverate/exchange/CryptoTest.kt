/*
 * Drives the crypto section of the landing screen and the add-crypto screen under Robolectric,
 * against the stub server, and checks what the rows show and what is stored in AppPreference. Each
 * test starts from a freshly set-up landing activity. openCryptoSection switches the drawer to the
 * crypto fragment and waits for it, and texts reads one text view from every attached row. The
 * add-screen test pauses the landing activity before it builds each add activity from the captured
 * intent, then resumes it, and the landing list then shows the newly saved selection.
 */
package com.teldavex.converter.liverate.exchange

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Activity.AddCryptoCurrenciesActivity
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.CryptoCurrency.Fragments.CryptoCurrencyFragment
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.LandingPage.ItemTouchHelper.DragRVTouchHelper
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A taller screen lets more rows be laid out at once, and the waits below count laid-out children
 * rather than adapter items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class CryptoTest {
    private lateinit var landing: ActivityController<LandingPageActivity>

    @Before
    fun start() {
        // Touching the object starts the shared stub server and sets stub.server before the
        // activity sends its first request.
        TestServer.server
        landing = Robolectric.buildActivity(LandingPageActivity::class.java).setup()
    }

    private fun openCryptoSection(): RecyclerView {
        // performIdentifierAction runs the drawer item's handler directly; the wait then runs the
        // main looper until the fragment is attached.
        landing.get().layoutBinding.navigationView.menu.performIdentifierAction(R.id.action_crypto_currency, 0)
        await("crypto fragment") { landing.get().supportFragmentManager.fragments.any { it is CryptoCurrencyFragment } }
        return landing.get().findViewById(R.id.crypto_currency_rv)
    }

    /**
     * Only attached children are read, so the list has one entry per row laid out, not per adapter
     * item.
     */
    private fun texts(rv: RecyclerView, id: Int) =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun cryptoSectionShowsTheSavedCurrencies() {
        val rv = openCryptoSection()
        assertEquals("Crypto Currency", landing.get().toolBarLayoutBinding.toolbarTitle.text)
        assertEquals(View.VISIBLE, landing.get().toolBarLayoutBinding.addCurrencyIconImv.visibility)
        // Three rows, one for each saved id: bitcoin, ethereum and xrp.
        await("crypto rows") { rv.childCount == 3 }
        assertEquals(listOf("BTC", "ETH", "XRP"), texts(rv, R.id.crypto_currency_name1))
        assertEquals(listOf("Bitcoin", "Ethereum", "XRP"), texts(rv, R.id.crypto_currency_name2))
        assertEquals(listOf("1.83%", "-0.55%", "0.00%"), texts(rv, R.id.crypto_currency_market1))
        // BTC's first rate is its price over the bitcoin price, so 1.0000000; ETH's second rate is
        // its USD price with seven decimals.
        assertEquals("1.0000000", texts(rv, R.id.crypto_currency_rate1)[0])
        assertEquals("$2250.1200000", texts(rv, R.id.crypto_currency_rate2)[1])
        val colors = (0 until 3).map { (rv.getChildAt(it).findViewById<View>(R.id.crypto_currency_market1).background as ColorDrawable).color }
        val green = landing.get().getColor(R.color.green)
        val red = landing.get().getColor(R.color.red)
        // Only a positive change is green: 1.83% gives green, while both -0.55% and 0.00% give
        // red.
        assertEquals(listOf(green, red, red), colors)

        val fragment = landing.get().supportFragmentManager.fragments[0] as CryptoCurrencyFragment
        // The callback's onMove is called directly instead of simulating a touch; the flags allow
        // dragging up and down, with no swipe.
        DragRVTouchHelper(fragment, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            .onMove(rv, rv.findViewHolderForAdapterPosition(2)!!, rv.findViewHolderForAdapterPosition(0)!!)
        // Moving position 2 to position 0 takes xrp out and inserts it first, so bitcoin and
        // ethereum each shift down one.
        assertEquals(listOf("xrp", "bitcoin", "ethereum"), fragment.cryptoCurrency.map { it.id })

        // A reply that lists Bitcoin after another coin
        fragment.getCryptoList(Gson().fromJson("[{id:ethereum,priceUsd:'2250.12'},{id:bitcoin,priceUsd:'43012.55'}]",
            Array<CryptoItems>::class.java).toList())
        // bitcoinRate takes the bitcoin entry's priceUsd exactly as given, found by id even though
        // that entry comes second.
        assertEquals("43012.55", AppPreference(landing.get()).bitcoinRate)
    }

    @Test
    fun anEmptySelectionHidesTheList() {
        // This is set before the section opens, so the fragment sees the empty selection when it
        // loads.
        AppPreference(landing.get()).savedCryptoCurrencyIds = ""
        assertEquals(View.GONE, openCryptoSection().visibility)
    }

    @Test
    fun addingCryptoCurrenciesSavesTheTickedOnes() {
        val rv = openCryptoSection()
        // The add icon starts the add screen; the intent is read from the shadow so that each add
        // activity below can be built from it.
        landing.get().toolBarLayoutBinding.addCurrencyIconImv.performClick()
        val intent = shadowOf(landing.get()).nextStartedActivity
        // The landing activity is paused here and resumed after saving, and on resume the crypto
        // list shows the saved selection.
        landing.pause()

        // Each call builds a new add activity from the same intent and waits until all six rows
        // are laid out.
        fun addScreen(): Pair<AddCryptoCurrenciesActivity, RecyclerView> {
            val add = Robolectric.buildActivity(AddCryptoCurrenciesActivity::class.java, intent).setup().get()
            val all = add.findViewById<RecyclerView>(R.id.All_crypto_currencies_rv)
            await("all crypto rows") { all.childCount == 6 }
            return add to all
        }
        // The checkbox is found by its row's symbol rather than by position, so lookups still work
        // after the drag reorders rows.
        fun box(all: RecyclerView, symbol: String) = (0 until all.childCount).map { all.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.crypto_currency_name1).text == symbol }.findViewById<CheckBox>(R.id.radio_crypto)

        val (cancelled, cancelledRows) = addScreen()
        box(cancelledRows, "SOL").performClick()
        cancelled.toolBarLayoutBinding.toolbarCancel.performClick()
        assertTrue(cancelled.isFinishing)
        // Cancel finishes the screen without saving, so ticking SOL leaves the stored string as it
        // was: the BTC,ETH prefix followed by the saved ids.
        assertEquals("BTC,ETH,bitcoin,ethereum,xrp", AppPreference(cancelled).savedCryptoCurrencyIds)

        val (add, all) = addScreen()
        assertEquals("All Crypto Currencies", add.toolBarLayoutBinding.toolbarTitle.text)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), with(add.toolBarLayoutBinding) {
            listOf(navigationIcon, toolbarSave, toolbarCancel).map { it.visibility }
        })
        // The ticked boxes are exactly the saved ones: BTC, ETH and XRP.
        assertEquals(listOf(true, true, false, true, false, false),
            listOf("BTC", "ETH", "USDT", "XRP", "ADA", "SOL").map { box(all, it).isChecked })
        DragRVTouchHelper(add, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            .onMove(all, all.findViewHolderForAdapterPosition(0)!!, all.findViewHolderForAdapterPosition(1)!!)
        // Dragging the first row onto the second swaps bitcoin and ethereum in the activity's
        // list.
        assertEquals(listOf("ethereum", "bitcoin"), add.cryptoCurrencies.take(2).map { it.id })
        box(all, "ADA").performClick()
        box(all, "XRP").performClick()
        add.toolBarLayoutBinding.toolbarSave.performClick()
        assertTrue(add.isFinishing)
        // Ticking ADA adds cardano and unticking XRP removes xrp. In the stored string bitcoin
        // still comes before ethereum, even though the drag put ethereum first.
        assertEquals("BTC,ETH,bitcoin,ethereum,cardano", AppPreference(add).savedCryptoCurrencyIds)

        landing.resume()
        await("new selection") {
            val now = landing.get().findViewById<RecyclerView>(R.id.crypto_currency_rv)
            // The landing list now follows the stored order: bitcoin, ethereum, cardano.
            now.childCount == 3 && texts(now, R.id.crypto_currency_name1) == listOf("BTC", "ETH", "ADA")
        }

        // With Bitcoin unticked it is still fetched for the rate, but its row is hidden
        landing.get().toolBarLayoutBinding.addCurrencyIconImv.performClick()
        landing.pause()
        val (untick, untickRows) = addScreen()
        box(untickRows, "BTC").performClick()
        untick.toolBarLayoutBinding.toolbarSave.performClick()
        // Only the bitcoin id is removed; the BTC,ETH prefix stays.
        assertEquals("BTC,ETH,ethereum,cardano", AppPreference(untick).savedCryptoCurrencyIds)
        landing.resume()
        await("rows without bitcoin") {
            val now = landing.get().findViewById<RecyclerView>(R.id.crypto_currency_rv)
            now.childCount == 2 && texts(now, R.id.crypto_currency_name1) == listOf("ETH", "ADA")
        }
        // ETH's first rate is its price over bitcoin's: 2250.12 / 43012.55 ≈ 0.0523131. The
        // bitcoin price is therefore still known while its row is hidden.
        assertEquals(listOf("0.0523131", "0.0000135"), texts(landing.get().findViewById(R.id.crypto_currency_rv), R.id.crypto_currency_rate1))
    }
}

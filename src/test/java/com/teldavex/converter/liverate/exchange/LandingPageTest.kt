/*
 * Checks the landing screen's currency list and its drawer actions under Robolectric, with every
 * request answered by the stub server. Each test gets a fresh LandingPageActivity. loadRows runs
 * the main looper until the reference-rate reply has produced rows, row reads one text from an
 * attached row, and select fires a drawer menu item as if it were tapped. Several checks read
 * AppPreference, which the landing screen fills with the base currency, the widget lists and the
 * bitcoin rate. Two tests build further activities, one offline and one against a second stub
 * server, and restore any shared state they change.
 */
package com.teldavex.converter.liverate.exchange

import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.BaseCurrencyModel
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.LandingPage.Fragments.CurrencyFragment
import com.teldavex.converter.liverate.exchange.LandingPage.ItemTouchHelper.DragRVTouchHelper
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import stubserver.StubServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    private lateinit var activity: LandingPageActivity
    private lateinit var rv: RecyclerView

    @Before
    fun start() {
        // Referencing the object starts the stub server before the activity's first request.
        TestServer.server
        activity = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        rv = activity.findViewById(R.id.currency_rv)
    }

    /**
     * The wait checks attached children, so rows have been laid out as well as loaded.
     */
    private fun loadRows() = await("currency rows") { rv.childCount > 0 }

    private fun row(i: Int, id: Int) = rv.getChildAt(i).findViewById<TextView>(id).text.toString()

    /**
     * The item's handler runs without the drawer being opened.
     */
    private fun select(item: Int) = activity.layoutBinding.navigationView.menu.performIdentifierAction(item, 0)

    @Test
    fun currencyListLoadsOnStartWithUsdAsBase() {
        loadRows()
        assertEquals("Currency", activity.toolBarLayoutBinding.toolbarTitle.text)
        assertEquals("AUD", row(0, R.id.currency_code_Tv))
        assertEquals("Australian Dollar", row(0, R.id.country_name))
        // 1 USD at 1.0512 per euro, in AUD at 1.6512 per euro.
        assertEquals("0.64 USD", row(0, R.id.currency_rate))
        // itemCount counts every row in the adapter, including rows that are not laid out.
        assertEquals(33, rv.adapter!!.itemCount)
        val prefs = AppPreference(activity)
        val base = Gson().fromJson(prefs.baseCurrencyObject, BaseCurrencyModel::class.java)
        // The base currency is stored as JSON in the preference and decoded here with Gson; the
        // fields are compared in constructor order.
        assertEquals(BaseCurrencyModel("1.0512", "USD", "$", "1"), base)
        assertEquals("1", prefs.baseCurrencyInDollar)
        // The widget list holds the first three currencies, in list order.
        assertEquals(listOf("AUD", "BGN", "BRL"), prefs.widgetCurrencyList.map { it.code })
        rv.adapter!!.notifyDataSetChanged()
        await("rebind") { !rv.isLayoutRequested }
        // Rebinding every row must leave the widget list with the same three codes, not add to it.
        assertEquals("bound again", listOf("AUD", "BGN", "BRL"), prefs.widgetCurrencyList.map { it.code })
        // The crypto request completes separately from the currency rows, so it has its own wait.
        await("crypto rates") { prefs.bitcoinRate != "" }
        // Here the stored rate has sixteen decimals, unlike the plain priceUsd stored when
        // getCryptoList is called directly.
        assertEquals("43012.5500000000000000", prefs.bitcoinRate)
        assertEquals(listOf("bitcoin", "ethereum", "xrp"), prefs.widgetCryptoList.map { it.id })
        // Loading dialogs are recognised by their progress_loader view. Two are shown, and both
        // are hidden once the replies have arrived.
        val progress = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.progress_loader) != null }
        assertEquals(2, progress.size)
        assertTrue(progress.none { it.isShowing })
    }

    @Test
    fun euroIsAppendedAtRateOne() {
        loadRows()
        val fragment = activity.supportFragmentManager.fragments[0] as CurrencyFragment
        // The parsed feed nests Cube three levels deep, and the appended euro is the last entry of
        // the innermost list.
        val euro = fragment.currencyPOJO.gesmesEnvelope!!.cube!!.cube!!.cube!!.last()
        assertEquals("EUR" to "1", euro.currency to euro.rate)
    }

    @Test
    fun filterKeepsNameOrCodeMatchesAndHidesTheListWithoutOne() {
        loadRows()
        val filter = activity.findViewById<EditText>(R.id.filterCurrencyCode)
        // Name matching ignores case: "DOLLAR" matches six currency names.
        filter.setText("DOLLAR")
        await("filtered rows") { rv.adapter!!.itemCount == 6 }
        // "jp" matches a single row, JPY.
        filter.setText("jp")
        await("code match") { rv.adapter!!.itemCount == 1 && rv.childCount == 1 }
        assertEquals("Japanese Yen", row(0, R.id.country_name))
        filter.setText("zzz")
        // When nothing matches, the list is hidden at once, with no wait needed.
        assertEquals(View.GONE, rv.visibility)
        // The feed has no rate for RUB, the second match
        filter.setText("us")
        // Three rows are laid out, but the widget list keeps only AUD and USD and skips the match
        // that has no rate.
        await("rows with a gap") { rv.visibility == View.VISIBLE && rv.childCount == 3 }
        assertEquals(listOf("AUD", "USD"), AppPreference(activity).widgetCurrencyList.map { it.code })
    }

    @Test
    fun offlineTheProgressIsHiddenAndTheFilterWaitsForTheData() {
        // Clearing the active network on the shadowed service means the next activity sees no
        // connection.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        // The shadow keeps dialogs from every activity, so they are filtered by the new activity's
        // base context.
        val progress = ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext === offline }
        assertEquals(2, progress.size)
        assertTrue(progress.none { it.isShowing })
        offline.findViewById<EditText>(R.id.filterCurrencyCode).setText("us")
        // With no data loaded, filtering produces no rows rather than failing.
        assertEquals(0, offline.findViewById<RecyclerView>(R.id.currency_rv).childCount)
    }

    @Test
    fun aFeedOfAnotherFormLeavesTheListEmpty() {
        // A feed with a single rate, which the XML conversion gives as an object, not a list
        val feed = StubServer(0, Files.createTempFile("feed", ".txt").also { Files.writeString(it, "date|2026-12-16\nrate|USD|1.0512\n") })
        // The property is set before setup so that the new activity's requests go to this server.
        System.setProperty("stub.server", "http://localhost:" + feed.port())
        try {
            val other = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
            // All of this activity's dialogs being hidden means both requests have been answered.
            await("both replies") { ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext === other }.none { it.isShowing } }
            assertEquals(0, other.findViewById<RecyclerView>(R.id.currency_rv).childCount)
        } finally {
            feed.stop()
            // The shared server's URL is restored for later tests in the same JVM; the shared
            // server itself keeps running.
            System.setProperty("stub.server", "http://localhost:" + TestServer.server.port())
        }
    }

    @Test
    fun dragMovesARowThroughTheTouchHelper() {
        loadRows()
        val fragment = activity.supportFragmentManager.fragments[0] as CurrencyFragment
        val callback = DragRVTouchHelper(fragment, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        // Moving row 0 to position 2 places AUD after BGN and BRL.
        callback.onMove(rv, rv.findViewHolderForAdapterPosition(0)!!, rv.findViewHolderForAdapterPosition(2)!!)
        // The rows are rebound and laid out before they are read, so their text matches the
        // adapter's new order.
        rv.adapter!!.notifyDataSetChanged()
        await("rebind") { !rv.isLayoutRequested }
        assertEquals(listOf("BGN", "BRL", "AUD"), (0..2).map { row(it, R.id.currency_code_Tv) })
    }

    @Test
    fun feedbackSharesAndStoreLinksStartTheirIntents() {
        select(R.id.action_feedback)
        // The started intent is a chooser, and the mail intent is carried in its EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("Feedback about Currency Crypto Invoice Android.", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_CC)!![0])
        // The mail body includes the display language of the default locale.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Language : " + Locale.getDefault().displayLanguage))

        select(R.id.action_cool_apps)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to activity.getString(R.string.coolAppsLinkToPlayStore), view.action to view.dataString)

        select(R.id.action_share_app)
        // Sharing also goes through a chooser, and the message is read from the wrapped intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(activity.getString(R.string.tellYourFriendsMessage)))
        assertTrue(text.contains(activity.getString(R.string.ios_app_store_link)) && text.contains(activity.getString(R.string.androidPlaystore_link)))
    }

    @Test
    fun rateMeRunsTheReviewFlowsFailurePathWithoutAPlayStore() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // Output is captured with autoflush, so the printed error reaches the buffer the wait
        // reads.
        System.setOut(PrintStream(out, true))
        try {
            select(R.id.action_rate_Me)
            // Without a Play Store the review request fails, and the app prints this message.
            await("review failure") { out.toString().contains("We got Error") }
        } finally {
            // System.out is restored even if the wait times out.
            System.setOut(old)
        }
    }

    @Test
    fun upgradeAndRestoreLeaveTheAppUnpaidWithoutAPlayStore() {
        select(R.id.action_Currency_upgrade)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.upgrade_tv).performClick()
        // Choosing upgrade dismisses the dialog.
        assertFalse(dialog.isShowing)
        select(R.id.action_Currency_upgrade)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.restore_tv).performClick()
        // The condition is already true, so this only runs the main looper once, letting the
        // restore result be handled.
        await("billing") { true }
        assertFalse(AppPreference(activity).isSubscribed())
        select(R.id.action_Currency_upgrade)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel_tv).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After the three choices the activity is still open.
        assertFalse(activity.isFinishing || activity.isDestroyed)
    }
}

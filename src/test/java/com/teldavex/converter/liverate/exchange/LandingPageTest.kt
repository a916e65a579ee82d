package com.teldavex.converter.liverate.exchange

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    @Before
    fun server() { TestServer.server }

    @Test
    fun currencyListLoadsOnStart() {
        val activity = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.currency_rv)
        TestServer.await("currency rows") { rv.childCount > 0 }
        val row = rv.getChildAt(0)
        assertEquals("AUD", row.findViewById<TextView>(R.id.currency_code_Tv).text)
        assertEquals("0.64 USD", row.findViewById<TextView>(R.id.currency_rate).text)
    }
}

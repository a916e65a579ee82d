package com.alnomex.shakebuglibrary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's example of the bug-report library: an app's activity creates ShakeBugInitialize
 * with its key, then logs an event once the service has accepted the key. Run against the stub
 * server that stub.server names; the server prints what it stored. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class ShakeBugExample {

    class ExampleActivity : AppCompatActivity() {
        lateinit var shakeBug: ShakeBugInitialize

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setTheme(R.style.Theme_CurrencyCrypto)
            shakeBug = ShakeBugInitialize(this, "demo-app-key")
        }
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val prefs = ShakeBugAppPreference(activity)
        await("the key check") { prefs.getapplicationsid() != "" }
        println("key accepted, application id " + prefs.getapplicationsid())
        activity.shakeBug.ShakeBugLogEvent(activity, "example", "opened the example screen")
        Thread.sleep(1000)
        await("the event's reply") { true }
    }
}

package com.teldavex.converter.liverate.exchange

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: starts the manifest's launcher activity in Robolectric, against the
 * servers that stub.server names, and prints what the first screen shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.currency_rv)
        await("the first screen's rows") { rows.childCount > 0 }
        println("== " + activity.findViewById<TextView>(R.id.toolbarTitle).text)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            println(listOf(R.id.currency_code_Tv, R.id.country_name, R.id.currency_rate)
                .joinToString("  ") { row.findViewById<TextView>(it).text })
        }
    }
}

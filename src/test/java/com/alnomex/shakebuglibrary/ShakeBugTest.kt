/*
 * Robolectric tests for the bug-report library. ShakeBugInitialize checks the app key against the
 * stub server, and the tests then drive what a valid key turns on: the splash, the shake listener,
 * the crash handler, sessions, logged events and the screenshot report screens. Outcomes are read
 * from ShakeBugAppPreference and from the records the stub server stores. Each test starts from a
 * fresh host activity with an accelerometer and a battery reading. Each also restores the default
 * uncaught-exception handler afterwards, because a valid key replaces it.
 */
package com.alnomex.shakebuglibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference
import com.alnomex.shakebuglibrary.shakebugWidgets.ShakeBugDrawView
import com.teldavex.converter.liverate.exchange.TestServer
import com.teldavex.converter.liverate.exchange.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowSensor
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShakeBugTest {
    /**
     * A getter rather than a stored value. After shakingReportsAnAnnotatedScreenshot replaces
     * TestServer.server, later reads reach the new server.
     */
    private val server get() = TestServer.server
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var host: ActivityController<Activity>
    private lateinit var prefs: ShakeBugAppPreference

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so ShakeBugInitialize
        // always gets a visible activity.
        host = Robolectric.buildActivity(Activity::class.java).setup()
        prefs = ShakeBugAppPreference(host.get())
        // The device: an accelerometer and the battery's sticky broadcast.
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // A level of 80 on a scale of 100 is 80 percent. The broadcast is sticky, so a receiver
        // registered later still gets it from registerReceiver.
        host.get().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    @After
    fun restoreTheCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(defaultHandler)

    private fun sensors() = shadowOf(host.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /**
     * Returns only once isProcessing is false, that is after the key check has answered, whatever
     * the answer.
     */
    private fun initialize(key: String) =
        ShakeBugInitialize(host.get(), key).also { await("the key check") { !it.isProcessing } }

    /** The records the stub server stores from here on, once there are [count] of them. */
    private fun stored(count: Int, action: () -> Unit): List<String> {
        // Counting starts from the size before action runs, so records from setup or earlier tests
        // are skipped. The list can hold more than count: with 5 records before, count 1 and 7
        // when checked, two come back.
        val before = server.records.size
        action()
        await("$count stored records") { server.records.size >= before + count }
        return server.records.drop(before)
    }

    @Test
    fun aValidKeyRegistersTheListenersAndShowsTheSplashOnce() {
        // The stub server answers demo-app-key with application id 17. The single sensor listener
        // and the replaced default handler show what a valid key registers.
        val shakeBug = initialize("demo-app-key")
        assertTrue(shakeBug.mShakeBugIsValidApplication)
        assertEquals("17", prefs.getapplicationsid())
        assertEquals(1, sensors().listeners.size)
        assertNotSame(defaultHandler, Thread.getDefaultUncaughtExceptionHandler())
        val splashIntent = shadowOf(host.get()).nextStartedActivity
        assertEquals(ShakeBugSplashScreenActivity::class.java.name, splashIntent.component!!.className)
        // A tap on the image or the back button ends it
        for (leave in listOf<(ShakeBugSplashScreenActivity) -> Unit>(
            { it.findViewById<android.view.View>(R.id.iv_shake_bug).performClick() }, { it.onBackPressed() })) {
            // Reset before each pass because leaving the splash clears it, so both ways out start
            // from the same state.
            prefs.setUserFirstTime(true)
            val splash = Robolectric.buildActivity(ShakeBugSplashScreenActivity::class.java, splashIntent).setup().get()
            assertTrue("no shake over the splash", prefs.isShakeBugDrawActivityOpen)
            leave(splash)
            assertTrue(splash.isFinishing)
            assertFalse(prefs.isUserFirstTime || prefs.isShakeBugDrawActivityOpen)
        }
        // isUserFirstTime is false after the loop, and initializing again with it false must start
        // no splash.
        initialize("demo-app-key")
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
    }

    @Test
    fun anArchivedAppBacksOffForSixHoursAndAnUnknownKeyRegistersNothing() {
        val archived = initialize("archived-app-key")
        assertFalse(archived.mShakeBugIsValidApplication)
        // The stored value is epoch milliseconds. The window from 6 h minus one minute up to 6 h
        // allows for time passing between storing and reading: stored at t + 6 h and read 2 s
        // later gives 6 h − 2 s.
        val sixHours = prefs.getAppDelayTime().toLong() - System.currentTimeMillis()
        assertTrue(sixHours in Duration.ofHours(6).minusMinutes(1).toMillis()..Duration.ofHours(6).toMillis())
        // While the back-off lies ahead, even a valid key leaves the new instance not processing
        // straight after construction, and no application id is stored.
        assertFalse(ShakeBugInitialize(host.get(), "demo-app-key").isProcessing)
        assertEquals("", prefs.getapplicationsid())

        prefs.setAppDelayTime("")
        // With the back-off cleared, an unknown key must leave no sensor listener, keep the
        // runner's crash handler and start no activity.
        val unknown = initialize("no-such-key")
        assertFalse(unknown.mShakeBugIsValidApplication)
        assertEquals(0, sensors().listeners.size)
        assertSame(defaultHandler, Thread.getDefaultUncaughtExceptionHandler())
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
    }

    @Test
    fun eventsAreSentOnlyOnceTheKeyIsValid() {
        // The first event is logged while the key check is still running and must never reach the
        // server. Only the event logged after isProcessing turns false may be stored.
        val records = stored(1) {
            val shakeBug = ShakeBugInitialize(host.get(), "demo-app-key")
            shakeBug.ShakeBugLogEvent(host.get(), "too early", "dropped")
            await("the key check") { !shakeBug.isProcessing }
            shakeBug.ShakeBugLogEvent(host.get(), "opened", "main screen")
        }
        assertEquals(1, records.count { it.startsWith("event") })
        assertTrue(records.single { it.startsWith("event") }.contains("applicationsid=17, name=opened, value=main screen"))
    }

    @Test
    fun sessionsFollowTheProcessGoingToTheForegroundAndBackground() {
        // Android starts the manifest's androidx.startup provider with the process; Robolectric doesn't.
        Robolectric.setupContentProvider(InitializationProvider::class.java,
            "com.teldavex.converter.liverate.exchange.androidx-startup")
        val app = Robolectric.buildActivity(Activity::class.java).setup()
        // initialize uses host, so the library attaches to this activity, which was created after
        // the startup provider ran.
        host = app
        initialize("demo-app-key")
        await("the session id") { prefs.getSessionId() != "" }
        val id = prefs.getSessionId()
        // Matches on the session id kept in prefs, tying the server's start record to this
        // session.
        assertTrue(server.records.any { it.startsWith("session $id {method=startSession, applicationsid=17") && it.contains("os=VANILLA_ICE_CREAM") })
        app.pause().stop()
        // Main-looper work posted with a delay runs only once Robolectric's clock moves, so one
        // second is idled before waiting for the end-of-session record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        await("the end of the session") {
            server.records.any { it.startsWith("end of session") && it.endsWith("sessionid=$id}") }
        }
        // The session flag is expected to be off once its end has been stored.
        assertFalse(prefs.isSessionStart)
    }

    @Test
    fun aCrashIsStoredAndReportedAndAStoredReportIsResentWhenAnActivityIsCreated() {
        var handedOn: Throwable? = null
        // Installed before initialize so the library's handler captures this one to hand crashes
        // on to. Installed after, it would replace the library's handler instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        initialize("demo-app-key")
        val boom = RuntimeException("boom", IllegalStateException("the cause"))
        val crash = stored(1) {
            // Calls the handler directly instead of throwing, so the test thread survives to check
            // both the stored record and the hand-on.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        }.single()
        assertSame("the handler before ours ends the process", boom, handedOn)
        assertTrue(crash.startsWith("addIssue"))
        assertTrue(crash.contains("description=java.lang.RuntimeException: boom") && crash.contains("java.lang.IllegalStateException: the cause"))
        assertTrue(crash.contains("bugtypes=crashed"))
        // The second half starts from an empty stored report, so this waits for the first one to
        // be cleared.
        await("the report cleared") { prefs.getAppCrash() == "" }

        prefs.setAppCrash("a report left from the last run")
        // Only create() is called, so the left-over report must be resent at activity creation.
        val resent = stored(1) { Robolectric.buildActivity(Activity::class.java).create() }.single()
        assertTrue(resent.contains("description=a report left from the last run") && resent.contains("bugtypes=crashed"))
        await("the report cleared") { prefs.getAppCrash() == "" }
    }

    @Test
    fun shakingReportsAnAnnotatedScreenshot() {
        initialize("demo-app-key")
        // Takes the splash intent off the queue, so the next started activity read below is the
        // one the shake opens.
        shadowOf(host.get()).nextStartedActivity // the splash
        // A window smaller than the display, as in split screen
        val decor = host.get().window.decorView
        shadowOf(ShadowDisplay.getDefaultDisplay()).apply { setWidth(decor.width * 2); setHeight(decor.height * 2) }
        // 30 on each axis gives a magnitude of √2700 ≈ 52 m/s², over five times gravity.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(30f, 30f, 30f)).build())
        val displayIntent = shadowOf(host.get()).nextStartedActivity
        assertEquals(ShakeBugDisplayScreenActivity::class.java.name, displayIntent.component!!.className)
        assertTrue(prefs.getShakeBugImageString().isNotEmpty() && prefs.isShakeBugDrawActivityOpen)

        val display = Robolectric.buildActivity(ShakeBugDisplayScreenActivity::class.java, displayIntent).setup().get()
        display.findViewById<TextView>(R.id.ShakeBugRightTextView).performClick()
        val finalIntent = shadowOf(display).nextStartedActivityForResult.intent
        val final = Robolectric.buildActivity(ShakeBugFinalDisplayActivity::class.java, finalIntent).setup().get()
        val send = final.findViewById<TextView>(R.id.shake_bug_final_send)
        // A missing message view gives the string "null" through the safe call and toString, so
        // the awaits below keep waiting instead of throwing.
        fun message() = ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.tv_msg)?.text.toString()

        val before = server.records.size
        send.performClick()
        assertEquals("Please describe the bug.", message())
        final.findViewById<EditText>(R.id.shake_bug_description).setText("The rates do not load")
        final.findViewById<EditText>(R.id.shake_bug_email).setText("not an email")
        send.performClick()
        assertEquals("Please enter a valid email.", message())
        // Neither rejected send reached the server: the record count is unchanged.
        assertEquals(before, server.records.size)

        final.findViewById<EditText>(R.id.shake_bug_email).setText("user@mail.example")
        // The port is read before stop so the replacement server listens where the library already
        // sends.
        val port = server.port()
        server.stop()
        try {
            send.performClick()
            await("the failure shown") { message() == "The report could not be sent." }
        } finally {
            // In finally so later tests find a running server even if the wait fails. The new
            // server reuses the same port and data.
            TestServer.server = StubServer(port, TestServer.data)
        }
        val issue = stored(1) { send.performClick() }.single()
        assertTrue(issue.contains("description=The rates do not load") && issue.contains("email=user@mail.example"))
        // Needs 14 digits, then .jpg and a non-zero byte count without a leading zero: "(1 bytes)"
        // and "(2048 bytes)" match, "(0 bytes)" does not.
        assertTrue(Regex("image=\\d{14}\\.jpg \\([1-9]\\d* bytes\\)").containsMatchIn(issue))
        await("the final screen closing") { final.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(final).resultCode)
        // Robolectric does not pass the final screen's result back by itself, so the test delivers
        // RESULT_OK to the display screen, which must then finish.
        shadowOf(display).receiveResult(finalIntent, Activity.RESULT_OK, null)
        assertTrue(display.isFinishing)
        assertFalse(prefs.isShakeBugDrawActivityOpen)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDisplayScreenDrawsInTheChosenColourResetsAndGoesBack() {
        // A plain white 200×200 PNG stored as Base64, with the draw-open flag set as a shake
        // leaves it, so the display screen opens without an intent.
        val screenshot = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        prefs.setShakeBugImageString(Base64.encodeToString(ByteArrayOutputStream().also {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.DEFAULT))
        prefs.setShakeBugDrawActivityOpen(true)
        val display = Robolectric.buildActivity(ShakeBugDisplayScreenActivity::class.java).setup().get()
        val canvas = display.findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view)
        // Renders the draw view into a fresh bitmap of its size and reads one pixel, so it sees
        // the background and strokes together.
        fun pixel(x: Float, y: Float) = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            .also { canvas.draw(Canvas(it)) }.getPixel(x.toInt(), y.toInt())
        // One horizontal stroke at height y: down at x 20, move to x 60, up at x 100.
        fun stroke(y: Float) = listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 100f)
            .forEach { (action, x) -> canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }

        val swatches = listOf(R.id.shake_bug_image_color_black to R.color.color_black, R.id.shake_bug_image_color_red to R.color.color_red,
            R.id.shake_bug_image_color_yellow to R.color.color_yellow, R.id.shake_bug_image_color_green to R.color.color_green,
            R.id.shake_bug_image_color_blue to R.color.color_blue)
        // Each swatch is picked before its stroke. The strokes lie at y 40, 70, 100, 130 and 160,
        // 30 apart, and x 40 sits on the first segment of each.
        swatches.forEachIndexed { i, (swatch, _) ->
            display.findViewById<ImageView>(swatch).performClick()
            stroke(40f + 30 * i)
        }
        swatches.forEachIndexed { i, (_, colour) -> assertEquals(display.getColor(colour), pixel(40f, 40f + 30 * i)) }
        display.findViewById<TextView>(R.id.shake_bug_reset_view).performClick()
        // After reset the first stroke's pixel shows the white screenshot again.
        assertEquals(Color.WHITE, pixel(40f, 40f))
        display.findViewById<TextView>(R.id.ShakeBugLeftTextView).performClick()
        assertTrue(display.isFinishing)
        assertFalse(prefs.isShakeBugDrawActivityOpen)
    }
}

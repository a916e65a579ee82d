package com.teldavex.converter.liverate.exchange

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Path

/**
 * The stub server from stubs/, started once on a free port, with stub.server pointing the app's
 * and the library's service URLs at it.
 */
object TestServer {
    val data: Path = Path.of("stubs/server/stub-data.txt")
    var server: StubServer = StubServer(0, data).also {
        System.setProperty("stub.server", "http://localhost:" + it.port())
    }
}

/** Runs the main looper until the condition holds (network replies arrive on other threads). */
fun await(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

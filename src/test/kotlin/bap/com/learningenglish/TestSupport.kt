package bap.com.learningenglish

import android.os.Looper.getMainLooper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Starts the stand-in servers of stubs/ on this machine and points the app's settings at them,
 * before the app's graph creates its services. dataDir may be a test's own copy of stubs/data.
 */
class StandInServers(private val dataDir: File = File("stubs/data")) : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(dataDir)
        System.setProperty("learningenglish.api.url", server.url())
        System.setProperty("learningenglish.translate.url", server.url())
    }

    override fun after() {
        server.stop()
    }
}

/**
 * Runs the paused main looper, and waits for Room's and OkHttp's threads, until the condition
 * holds; fails after the timeout.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMs ms" }
        Thread.sleep(20)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

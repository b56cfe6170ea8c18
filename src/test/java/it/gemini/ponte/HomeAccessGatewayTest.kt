/*
 * Tests HomeAccessGateway's access request against a loopback HTTP server, and tests that
 * MainActivity's request button refuses in this build. The server records each request path and
 * answers with a fixed number and ticket. The first test points the urlReport preference at the
 * server and calls the gateway. It then reads back the stored number and address, checks the saved
 * status, and confirms that no second request went out.
 */
package it.gemini.ponte

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeAccessGatewayTest {
    @Test
    fun accessRequestIsRecordedAndTheManagerStaysLocked() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        val paths = mutableListOf<String>()
        // Port 0 lets the system pick a free port, which is read back from server.address. The
        // second argument is the backlog.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 4)
        server.createContext("/") { ex ->
            paths += ex.requestURI.path
            val body = """{"numero":12,"biglietto":"b-1"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            PrefsStore.saveStr("urlReport", "http://127.0.0.1:${server.address.port}")
            // The variable starts non-null, so assertNull proves the callback ran with null
            // instead of never running.
            var error: String? = "not called"
            // The address is passed with spaces around it; getGmail below shows it is stored
            // trimmed.
            HomeAccessGateway.sendAccessRequest(c, " mario.rossi@gmail.com ", { error = it })
            assertNull(error)
            assertEquals(listOf("/home/richiesta"), paths)
            assertEquals(12, HomeAccessGateway.getNumber(c))
            assertEquals("mario.rossi@gmail.com", HomeAccessGateway.getGmail(c))
            // Not an original build (and no https Worker): the status is not asked, the saved one stays.
            assertEquals("attesa", HomeAccessGateway.refreshStatus(c))
            assertEquals(1, paths.size)
            // The manager stays locked: unlockManager rejects this key.
            assertFalse(HomeAccessGateway.unlockManager(c, "ponte-casa-000000"))
        } finally {
            // stop(0) closes the server without waiting for exchanges still in progress.
            server.stop(0)
        }
    }

    @Test
    fun theScreenRefusesAccessRequestsInThisBuild() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        SignatureVerifier.checkSignature(c)
        // Flattens the view tree depth-first, each parent before its children, so fields and
        // buttons can be found by hint or label.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val views = all(screen.get().window.decorView)
        views.filterIsInstance<EditText>().first { it.hint == "Gmail" }.setText("mario.rossi@gmail.com")
        views.filterIsInstance<Button>().first { it.text == "Request access to the Google Home APIs" }.performClick()
        val end = System.currentTimeMillis() + 5000
        // Polls the shared log for up to five seconds, because the click's result reaches the log
        // asynchronously.
        while ("access requests not available" !in PrefsStore.logText && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(PrefsStore.logText, "access requests not available in this version" in PrefsStore.logText)
        // The refusal stores no request number, so the getter still returns 0.
        assertEquals(0, HomeAccessGateway.getNumber(c))
        screen.pause()
    }
}

/*
 * Drives PonteService through each channel it answers on: direct calls to handleRequest, the plain
 * HTTP bridge on loopback port 8765, the encrypted Wi-Fi server on 8766, Bluetooth gzip frames,
 * forwarded notifications and the main screen. JUnit builds a new instance for each test, so each
 * test gets its own freshly created service, and stop() destroys it afterwards. Tests then read
 * answers as JSON and compare fields such as gw and the two port numbers.
 */
package it.gemini.ponte

import android.util.Base64
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.net.Socket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PonteServiceTest {
    /**
     * Kotlin runs init blocks and property initializers in textual order, so these settings are in
     * place before the controller below calls create() on the service.
     */
    init {
        System.setProperty("ponte.lan", "127.0.0.1")
        // The service's update check goes to loopback, where nothing listens: it fails at once.
        PrefsStore.saveStr("urlDownload", "http://127.0.0.1:1/")
    }
    /**
     * create() runs the service's onCreate, so the service is live before any test method runs.
     */
    private val controller: ServiceController<PonteService> = Robolectric.buildService(PonteService::class.java).create()
    private val service = controller.get()

    @After
    fun stop() { controller.destroy() }

    /**
     * runBlocking turns the suspending handleRequest into a plain call, and the reply string is
     * parsed so tests can read single fields.
     */
    private fun ask(json: String) = JSONObject(runBlocking { service.handleRequest(json) })

    /** One HTTP exchange with a local server on 127.0.0.1; returns the whole response. */
    private fun http(port: Int, request: String): String = Socket("127.0.0.1", port).use { s ->
        s.soTimeout = 5000
        s.getOutputStream().write(request.toByteArray())
        // readBytes reads until the server closes the socket, so the helper depends on the server
        // closing after one response; if it does not, the 5 s soTimeout makes the read throw
        // instead of hanging.
        s.getInputStream().readBytes().toString(Charsets.UTF_8)
    }

    /**
     * Cutting at the first blank line (CRLF CRLF) drops the status line and headers, leaving only
     * the body.
     */
    private fun local(request: String) = http(8765, request).substringAfter("\r\n\r\n")

    @Test
    fun pingAnswersWithVersionAndPorts() {
        val r = ask("""{"op":"ping","wear":"3.1","wearModello":"Pixel Watch"}""")
        assertTrue(r.getBoolean("ok"))
        assertEquals("888", r.getString("gw"))
        // These two ports are the ones the Wi-Fi and local-bridge tests below connect to.
        assertEquals(8766, r.getInt("lanPorta"))
        assertEquals(8765, r.getInt("localePorta"))
        assertEquals("3.1", PrefsStore.wearVersion)
    }

    @Test
    fun unknownOpIsRefused() {
        val r = ask("""{"op":"vola"}""")
        assertFalse(r.getBoolean("ok"))
        // The error text must name the unknown op so the caller can see what was refused.
        assertTrue(r.getString("errore").contains("vola"))
    }

    @Test
    fun scorersNotFoundAreAFailure() {
        // No Gemini key: the scorers can't be looked up.
        assertFalse(ask("""{"op":"marcatori","casa":"Inter","ospite":"Milan"}""").getBoolean("ok"))
    }

    @Test
    fun aForwardedNotificationsPhotoIsFetchedByItsId() {
        // savePhoto returns the id a foto request looks up, and the reply carries the image as a
        // non-empty jpg string.
        val id = NotificationPhotos.savePhoto(service, android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue(ask("""{"op":"foto","id":"$id"}""").getString("jpg").isNotEmpty())
        // An id whose tail climbs out of the photo folder with ".." must not return a file.
        assertFalse(ask("""{"op":"foto","id":"nf|../notif_foto"}""").getBoolean("ok"))
    }

    @Test
    fun localBridgeAnswersHealthAndChannelRequests() {
        // A bare GET on the root is a health check with a fixed body.
        assertEquals("""{"ok":true,"ponte":1}""", local("GET / HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n"))
        val body = JSONObject().put("op", "ping").put("topic", PrefsStore.topic).toString()
        val r = JSONObject(local("POST / HTTP/1.1\r\nContent-Length: ${body.length}\r\n\r\n$body"))
        // Passing the whole reply as the message shows it in full if gw is missing.
        assertEquals(r.toString(), "888", r.optString("gw"))
        val wrong = """{"op":"ping","topic":"altro"}"""
        assertFalse(JSONObject(local("POST / HTTP/1.1\r\nContent-Length: ${wrong.length}\r\n\r\n$wrong")).getBoolean("ok"))
    }

    /** One encrypted exchange with the direct Wi-Fi server on 8766. */
    private fun wifi(path: String, json: String): JSONObject {
        val secret = PrefsStore.vocSegreto
        // The Wi-Fi server takes bodies of the form "e:" followed by Base64 of the JSON encrypted
        // with vocSegreto, and answers in the same form.
        val body = "e:" + Base64.encodeToString(VoiceCrypto.encrypt(json.toByteArray(), secret), Base64.NO_WRAP)
        // substringAfter skips the headers and the "e:" prefix together, leaving only the Base64
        // to decrypt.
        val answer = http(8766, "POST $path HTTP/1.1\r\nContent-Length: ${body.length}\r\n\r\n$body").substringAfter("\r\n\r\ne:")
        return JSONObject(String(VoiceCrypto.decrypt(Base64.decode(answer, Base64.DEFAULT), secret)))
    }

    @Test
    fun directWifiAnswersEncryptedRequestsAndRefusesOthers() {
        assertEquals("888", wifi("/", """{"op":"ping"}""").getString("gw"))
        // A queued push message is what the /a request with after 0 returns, so exactly one item
        // is expected.
        DirectWifiServer.enqueueMessage("""{"push":"msg"}""")
        val alerts = wifi("/a", """{"after":0}""")
        assertEquals(1, alerts.getJSONArray("items").length())
        assertEquals(alerts.getLong("ora"), alerts.getLong("seq"))
        // A body that is not valid ciphertext gets a 403 status rather than an encrypted error.
        assertTrue(http(8766, "POST / HTTP/1.1\r\nContent-Length: 4\r\n\r\ne:xx").startsWith("HTTP/1.1 403 Forbidden"))
    }

    @Test
    fun bluetoothFramesAnswerPing() {
        // One gzip frame in (4-byte length + gzip JSON), the channel closes, one frame out.
        fun frame(json: String) = java.io.ByteArrayOutputStream().also { b ->
            val z = java.io.ByteArrayOutputStream().also { java.util.zip.GZIPOutputStream(it).use { g -> g.write(json.toByteArray()) } }.toByteArray()
            // Each frame is a 4-byte big-endian length, since DataOutputStream.writeInt writes
            // big-endian, followed by that many gzip bytes.
            java.io.DataOutputStream(b).apply { writeInt(z.size); write(z) }
        }.toByteArray()
        // The 64 KiB pipe buffer (1 shl 16 = 65536 bytes) holds the reply frame, so the bridge
        // thread's write does not stall waiting for the reader.
        val out = java.io.PipedOutputStream(); val back = java.io.PipedInputStream(out, 1 shl 16)
        // The input stream ends after one frame, which the bridge sees as the channel closing; the
        // no-op Closeable stands in for the connection's close.
        val bridge = thread { BluetoothBridge.serveWatch(service, frame("""{"k":"ping","id":7,"wear":"3.1"}""").inputStream(), out, java.io.Closeable {}, "test", true) }
        val din = java.io.DataInputStream(back)
        // The length prefix is read first, then exactly that many bytes with readFully, then they
        // are gunzipped into JSON.
        val r = JSONObject(java.util.zip.GZIPInputStream(ByteArray(din.readInt()).also { din.readFully(it) }.inputStream()).readBytes().toString(Charsets.UTF_8))
        // The timed join keeps a bridge that never returns from hanging the test.
        bridge.join(5000)
        // The request's id 7 must come back in the reply so the watch can match answers to
        // requests.
        assertEquals(7, r.getInt("id")); assertEquals("888", r.getString("gw")); assertEquals(8766, r.getInt("lanPorta"))
    }

    @Test
    fun chatNotificationsReachTheChatList() {
        val n = android.app.Notification.Builder(service, "c").setContentTitle("Anna").setContentText("Ci vediamo alle 8?").build()
        val sbn = android.service.notification.StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0, 0, n,
            android.os.Process.myUserHandle(), System.currentTimeMillis())
        // The notification goes to a separately built listener service, yet the chat op on the
        // first service sees it, so the chat list lives in storage both instances reach.
        Robolectric.buildService(PonteNotifiche::class.java).create().get().onNotificationPosted(sbn)
        val chat = ask("""{"op":"chat"}""").getJSONArray("chat").getJSONObject(0)
        assertEquals("Anna", chat.getString("chi"))
        assertEquals("Ci vediamo alle 8?", chat.getJSONArray("messaggi").getString(0))
    }

    @Test
    fun mainActivityShowsStatus() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        val texts = ArrayList<String>()
        // Collects the text of every TextView by walking the view tree depth-first from the decor
        // view.
        fun walk(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val all = texts.joinToString("\n")
        // Passing the joined texts as the message shows everything on screen when the check fails.
        assertTrue(all, all.contains(PrefsStore.stato) && all.contains("127.0.0.1:8765") && all.contains(PrefsStore.topic))
        // Leaving the screen stops its live log listener, which would outlive this test.
        screen.pause()
    }
}

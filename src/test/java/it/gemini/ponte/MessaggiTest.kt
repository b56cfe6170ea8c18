/*
 * Exercises the messaging side: listing chats, sending texts, pushing an incoming message to a
 * watch connected through piped streams, and reading a favourite's Telegram chat. Before each
 * test, setup seeds ShadowWaponte from the sample, initialises the preferences, then enables and
 * starts direct WhatsApp, in that order. ShadowWaponte.inviati records each outgoing message, and
 * ShadowWaponte.arriva injects an incoming one.
 */
package it.gemini.ponte

import it.gemini.waponte.ShadowWaponte
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.DataInputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.zip.GZIPInputStream

/** The messaging jobs against the Go library's stand-in seeded with src/test/resources/waponte/esempio.json. */
@RunWith(RobolectricTestRunner::class)
class MessaggiTest {
    /**
     * The Robolectric application, passed as the context to every job under test.
     */
    private val c = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ShadowWaponte.usa("src/test/resources/waponte/esempio.json")
        PrefsStore.init(c)
        WaDiretto.setDirectEnabled(c, true)
        WaDiretto.start(c)
    }

    @Test
    fun listsTheWhatsAppChatsOfTheSample() {
        val chats = WaDiretto.readChats(c, "")
        // Unread first (Anna, Marco's voice note), then the read group.
        assertEquals(listOf("Anna", "Marco", "Calcetto"), (0 until chats.length()).map { chats.getJSONObject(it).getString("chi") })
        assertEquals("Sono arrivata", chats.getJSONObject(0).getJSONArray("messaggi").let { it.getString(it.length() - 1) })
    }

    @Test
    fun sendsATextThatTheLibraryRecords() {
        val reply = runBlocking { WhatsAppSender.sendWhatsAppMessage(c, "Anna", "+39 333 444 5555", "A dopo") }
        assertEquals("WhatsApp message sent to Anna", reply)
        val sent = ShadowWaponte.inviati.last()
        // The plus sign and spaces are dropped from the number, leaving only digits before the
        // @s.whatsapp.net suffix.
        assertEquals("393334445555@s.whatsapp.net", sent.getString("chat"))
        assertEquals("A dopo", sent.getString("testo"))
    }

    @Test
    fun sendToAnUnknownContactIsRefused() {
        // Compares counts, so the check holds whatever inviati already contains.
        val before = ShadowWaponte.inviati.size
        val reply = runBlocking { WhatsAppSender.sendWhatsAppMessage(c, "Sconosciuto", "", "ciao") }
        // A name the sample does not know, with an empty number, gets a refusal and no send.
        assertEquals("Sconosciuto isn't among the contacts or chats: message not sent", reply)
        assertEquals(before, ShadowWaponte.inviati.size)
    }

    @Test
    fun anIncomingMessageReachesTheWatch() {
        // Alerts go to favourites (the default mode): Luca is one.
        PrefsStore.favorites = JSONArray().put(JSONObject().put("nome", "Luca").put("numero", "+39 333 666 7777")).toString()
        // A watch on the Bluetooth channel: frames are int32 length + gzip(JSON).
        val fromPhone = PipedInputStream(65536)
        // The 65536-byte pipe buffer lets the bridge write a whole frame before anyone reads it; a
        // smaller buffer would block the writer.
        val out = PipedOutputStream(fromPhone)
        // get() without create() builds only the service object, not its lifecycle.
        val service = Robolectric.buildService(PonteService::class.java).get()
        // The watch's side stays open until the end, when closing it ends the bridge's connection.
        val fromWatch = PipedOutputStream()
        // Daemon thread, so a hung bridge cannot keep the JVM alive. The exception from the closed
        // pipe that ends serveWatch is swallowed.
        val bridge = Thread { try { BluetoothBridge.serveWatch(service, PipedInputStream(fromWatch), out, {}, "prova", false) } catch (_: Exception) {} }
            .apply { isDaemon = true; start() }
        // Waits for the watch to be registered before injecting the message, so the push has a
        // connection to go to.
        while (BluetoothBridge.getConnectedKeys().isEmpty()) Thread.sleep(10)
        try {
            ShadowWaponte.arriva(JSONObject().put("chat", "393336667777@s.whatsapp.net").put("numero", "393336667777")
                .put("nome", "Luca").put("testo", "Parto ora"))
            val deadline = System.currentTimeMillis() + 5000
            // The four bytes are the frame's int32 length prefix.
            while (fromPhone.available() < 4 && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertTrue(PrefsStore.logText, fromPhone.available() >= 4)
            val din = DataInputStream(fromPhone)
            // Reads the big-endian length, then exactly that many bytes, and gunzips them into the
            // JSON frame.
            val frame = JSONObject(GZIPInputStream(din.readNBytes(din.readInt()).inputStream()).readBytes().decodeToString())
            assertEquals("msg", frame.getString("push"))
            assertEquals("Luca", frame.getString("chi"))
            assertEquals("Parto ora", frame.getString("testo"))
        } finally { fromWatch.close(); bridge.join(5000) }
    }

    @Test
    fun listsTheTelegramChatOfAFavorite() {
        // apply() updates the in-memory preferences at once, so TgDiretto.start sees these values
        // even before the write reaches disk.
        c.getSharedPreferences("ponte", 0).edit().putBoolean("tgDiretto", true).putString("tgApiId", "1").apply()
        TgDiretto.start(c)
        val favs = JSONArray().put(JSONObject().put("nome", "Giulia Bianchi").put("numero", "+39 347 1234567"))
        val fav = JsonArrayHandler.buildPreviewList(c, favs).getJSONObject(0)
        assertEquals(1, fav.getInt("nuoviTg"))
        assertEquals("Hai visto il messaggio?", fav.getJSONObject("ultimoTg").getString("testo"))
    }
}

/*
 * Sends chat requests to PonteService.handleRequest as JSON strings, with the messaging layer
 * replaced by ShadowWaponte loaded from a sample file. Setup stores one favourite, enables the
 * direct WhatsApp and Telegram links and starts both, so each network's chats with that contact
 * are listed under the contact's name. The tests list and answer chats, fetch and re-encode voice
 * notes, and watch a new Telegram message reach a piped Bluetooth connection. They also check
 * link-event logging and race eight threads on the lazily created shared secret. Messages the app
 * sends are read back from ShadowWaponte.inviati.
 */
package it.gemini.ponte

import it.gemini.waponte.ShadowWaponte
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.DataInputStream
import java.io.File
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream

/** Telegram chats and voice notes through the service's requests, against the messaging stand-in (esempio.json). */
@RunWith(RobolectricTestRunner::class)
class ChatDiretteTest {
    private val c = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(PonteService::class.java).get()
    /**
     * runBlocking waits for the suspending handler, so each request reads as a plain call that
     * returns the parsed reply.
     */
    private fun ask(json: String) = JSONObject(runBlocking { service.handleRequest(json) })

    @Before
    fun start() {
        ShadowWaponte.usa("src/test/resources/waponte/esempio.json")
        PrefsStore.init(c)
        PrefsStore.favorites = JSONArray().put(JSONObject().put("nome", "Giulia Bianchi").put("numero", "+39 347 1234567")).toString()
        WaDiretto.setDirectEnabled(c, true)
        WaDiretto.start(c)
        // The Telegram flag and API id are written straight into the ponte preferences before
        // TgDiretto.start is called.
        c.getSharedPreferences("ponte", 0).edit().putBoolean("tgDiretto", true).putString("tgApiId", "1").apply()
        TgDiretto.start(c)
    }

    @Test
    fun aFavouritesTelegramChatIsListedAndAnsweredQuotingItsVoiceNote() {
        val chat = ask("""{"op":"chat","chi":"Giulia Bianchi"}""").getJSONArray("chat").getJSONObject(0)
        // The chat label puts the network after the contact's name, and rispondi takes that same
        // label back as chi.
        assertEquals("Giulia Bianchi · Telegram", chat.getString("chi"))
        assertEquals("Hai visto il messaggio?", chat.getJSONArray("messaggi").let { it.getString(it.length() - 1) })
        val voice = chat.getJSONArray("vocali").getJSONObject(0).getString("id")
        assertTrue(ask("""{"op":"vocali","id":"$voice"}""").has("ogg"))
        assertTrue(ask("""{"op":"rispondi","chi":"Giulia Bianchi · Telegram","testo":"Arrivo"}""").getBoolean("ok"))
        val sent = ShadowWaponte.inviati.last()
        assertEquals("tg:1001", sent.getString("chat"))
        assertEquals("Arrivo", sent.getString("testo"))
        // The reply quotes a message of that chat: cita holds the quoted message's id.
        assertEquals(8, sent.getLong("cita"))
    }

    @Test
    fun aVoiceNoteIsFetchedAndTheVoiceReplyQuotesIt() {
        val ogg = android.util.Base64.decode(ask("""{"op":"vocali","id":"m4"}""").getString("ogg"), 0)
        // Same audio in fewer packets: 150 frames of 20 ms.
        val (packets, _) = OggOpusCodec.parseOpusStream(ogg)!!
        // At 960 samples per 20 ms frame, 150 frames make 144000 samples; fewer than 150 packets
        // means several frames were packed into each packet.
        assertEquals(150 * 960, packets.sumOf { OggOpusCodec.getPacketSamples(it) })
        assertTrue(packets.size < 150)
        val audio = android.util.Base64.encodeToString(File("src/test/resources/waponte/vocale.ogg").readBytes(), 0)
        // The reply is addressed by number as well as name; the sent message is flagged vocale and
        // quotes m4, the voice note fetched above.
        assertTrue(ask(JSONObject().put("op", "rispondi").put("chi", "Marco").put("numero", "+39 333 888 9999").put("audio", audio).toString()).getBoolean("ok"))
        val sent = ShadowWaponte.inviati.last()
        assertTrue(sent.getBoolean("vocale"))
        assertEquals("m4", sent.getString("cita"))
        // A payload that is not a usable voice note makes rispondi answer ok false.
        assertFalse(ask("""{"op":"rispondi","chi":"Marco","audio":"AAAA"}""").getBoolean("ok"))
    }

    @Test
    fun aNewTelegramMessageReachesTheWatch() {
        // The 64 KiB pipe buffer holds the bridge's outgoing frames while the test is not yet
        // reading.
        val fromPhone = PipedInputStream(65536)
        val out = PipedOutputStream(fromPhone)
        // The watch's side stays open until the end, when closing it ends the bridge's connection.
        val fromWatch = PipedOutputStream()
        // serveWatch runs on a daemon thread with its exceptions dropped, so the connection ending
        // when the watch side closes does not fail the thread.
        val bridge = Thread { try { BluetoothBridge.serveWatch(service, PipedInputStream(fromWatch), out, {}, "prova", false) } catch (_: Exception) {} }
            .apply { isDaemon = true; start() }
        // Waits until the bridge has registered the connection, so the message below has a watch
        // to go to.
        while (BluetoothBridge.getConnectedKeys().isEmpty()) Thread.sleep(10)
        try {
            ShadowWaponte.tgArriva("tg:1001", JSONObject().put("testo", "Dove sei?").put("da", "Giulia").put("quando", System.currentTimeMillis()))
            val deadline = System.currentTimeMillis() + 5000
            // Four bytes is the length prefix that starts every frame.
            while (fromPhone.available() < 4 && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertTrue(PrefsStore.logText, fromPhone.available() >= 4)
            val din = DataInputStream(fromPhone)
            // A frame is a big-endian 4-byte length followed by that many bytes of gzip-compressed
            // JSON.
            val frame = JSONObject(GZIPInputStream(din.readNBytes(din.readInt()).inputStream()).readBytes().decodeToString())
            // The frame names the sender by the favourite's full name, not by the shorter da field
            // of the incoming message.
            assertEquals("Giulia Bianchi", frame.getString("chi"))
            assertEquals("Telegram", frame.getString("app"))
            assertEquals("Dove sei?", frame.getString("testo"))
        } finally { fromWatch.close(); bridge.join(5000) }
    }

    @Test
    fun linkEventsAreLoggedByWaDirettosLinkLines() {
        // StartListener events are logged with WaDiretto's link wording, and the conflict error
        // becomes the session-expired line.
        StartListener(c).onEvent("connesso", "")
        StartListener(c).onEvent("riconnessione", "stream:error#conflict")
        assertTrue(PrefsStore.logText, PrefsStore.logText.contains("WhatsApp diretto: connected to the server"))
        assertTrue(PrefsStore.logText, PrefsStore.logText.contains("WhatsApp diretto: session expired: reconnection needed"))
    }

    @Test
    fun theSharedSecretIsMadeOnceWhenReadTogether() {
        // commit, unlike apply, removes the key synchronously, so every thread starts with no
        // stored secret.
        c.getSharedPreferences("ponte", 0).edit().remove("vocSegreto").commit()
        val go = CountDownLatch(1)
        val read = java.util.Collections.synchronizedSet(HashSet<String>())
        // All eight threads block on the latch and read at once, so a check-then-write race would
        // show up as more than one distinct value.
        val threads = List(8) { Thread { go.await(); read.add(PrefsStore.vocSegreto) }.apply { start() } }
        go.countDown(); threads.forEach { it.join() }
        assertEquals(1, read.size)
    }
}

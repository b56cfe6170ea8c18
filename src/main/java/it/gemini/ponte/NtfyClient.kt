package it.gemini.ponte

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

object NtfyClient {

    /**
     * Set only while subscribeTopic runs, and cleared in its finally block. Disconnecting it from
     * another thread makes the blocked readLine end or throw, which lets subscribeTopic return.
     */
    @Volatile private var activeConnection: HttpURLConnection? = null
    fun disconnectActive() {
        try { activeConnection?.disconnect() } catch (e: Exception) {}
    }

    // Tetto giornaliero interno: 150 messaggi al giorno (oltre agli HTTP 429 reali).
    private const val DAILY_LIMIT = 150
    /**
     * Epoch milliseconds until which sends are paused after an HTTP 429, with 0 meaning no pause.
     * It is volatile because applyRateLimit writes it outside the lock.
     */
    @Volatile private var rateLimitUntil = 0L
    /**
     * This field and the three below are read and written only inside the synchronized block of
     * limitNotice.
     */
    private var pauseNoticeShown = false
    private var dailyCount = 0
    /**
     * Day key in yyyyMMdd form. It starts empty, so the first call always resets the counter.
     */
    private var currentDay = ""
    private var dailyLimitNoticeShown = false

    // Restituisce null = OK, stringa localizzata = da mostrare e abortire,
    // stringa vuota = abortire senza avvisare di nuovo.
    fun limitNotice(): String? {
        synchronized(this) {
            val now = System.currentTimeMillis()
            if (now < rateLimitUntil) {
                // Only the first call blocked by a pause gets the text. Later calls get "" so the
                // caller aborts without repeating the notice.
                if (pauseNoticeShown) return ""
                pauseNoticeShown = true
                // The end time is formatted in the device's default time zone.
                val fine = SimpleDateFormat("HH:mm", Locale.ROOT).format(Date(rateLimitUntil))
                return Localizer.localize(
                    "ntfy: limite di messaggi raggiunto, avvisi via internet sospesi fino alle $fine " +
                    "(le risposte ai comandi dell'orologio continuano)",
                    "ntfy: message limit reached, alerts via internet paused until $fine " +
                    "(replies to watch commands continue)",
                    "ntfy: límite de mensajes alcanzado, avisos por internet en pausa hasta las $fine " +
                    "(las respuestas a las órdenes del reloj siguen)",
                    "ntfy : limite de messages atteinte, alertes par Internet en pause jusqu'à $fine " +
                    "(les réponses aux commandes de la montre continuent)",
                    "ntfy: limite de mensagens atingido, avisos pela internet em pausa até às $fine " +
                    "(as respostas aos comandos do relógio continuam)",
                    "ntfy: limite de mensagens atingido, avisos pela internet pausados até $fine " +
                    "(as respostas aos comandos do relógio continuam)",
                    "ntfy: лимитът на съобщения е достигнат, известията през интернет са на пауза до $fine " +
                    "(отговорите на командите от часовника продължават)",
                    "ntfy: mesaj sınırına ulaşıldı, internet üzerinden uyarılar $fine saatine kadar duraklatıldı " +
                    "(saat komutlarına yanıtlar sürüyor)",
                    "ntfy: Nachrichtenlimit erreicht, Hinweise über Internet pausiert bis $fine " +
                    "(Antworten auf Befehle der Uhr gehen weiter)"
                )
            }
            // Once the pause has passed, the pause notice is rearmed for the next 429.
            pauseNoticeShown = false
            // The day changes at local midnight. A count stuck at 150 at 23:59 drops to 0 on the
            // first call after 00:00.
            val day = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date(now))
            if (day != currentDay) {
                currentDay = day
                dailyCount = 0
                dailyLimitNoticeShown = false
            }
            // Calls 1 to 150 of a day raise the count to 150 and return null. Call 151 returns the
            // message, and every later call that day returns "".
            if (dailyCount >= DAILY_LIMIT) {
                if (dailyLimitNoticeShown) return ""
                dailyLimitNoticeShown = true
                return Localizer.localize(
                    "Avvisi via internet: raggiunti i $DAILY_LIMIT di oggi, gli altri solo via Bluetooth, Wi-Fi o Wear OS",
                    "Alerts via internet: today's $DAILY_LIMIT reached, the others only via Bluetooth, Wi-Fi or Wear OS",
                    "Avisos por internet: alcanzados los $DAILY_LIMIT de hoy, los demás solo por Bluetooth, Wi-Fi o Wear OS",
                    "Alertes par Internet : les $DAILY_LIMIT du jour sont atteintes, les autres seulement en Bluetooth, Wi-Fi ou Wear OS",
                    "Avisos pela internet: atingidos os $DAILY_LIMIT de hoje, os outros só por Bluetooth, Wi-Fi ou Wear OS",
                    "Avisos pela internet: atingidos os $DAILY_LIMIT de hoje, os outros só por Bluetooth, Wi-Fi ou Wear OS",
                    "Известия през интернет: днешните $DAILY_LIMIT са достигнати, останалите само през Bluetooth, Wi-Fi или Wear OS",
                    "İnternet üzerinden uyarılar: bugünün $DAILY_LIMIT sınırına ulaşıldı, diğerleri yalnızca Bluetooth, Wi-Fi veya Wear OS ile",
                    "Hinweise über Internet: heutige $DAILY_LIMIT erreicht, die anderen nur über Bluetooth, WLAN oder Wear OS"
                )
            }
            // The slot is taken at the gate, not after a successful send, so a send that fails
            // afterwards still uses one of the 150.
            dailyCount++
            return null
        }
    }

    fun applyRateLimit(code: Int) {
        // Only 429 sets the pause, to now plus 1,800,000 ms, and other codes leave any current
        // pause alone. A second 429 restarts the thirty minutes from its own time.
        if (code == 429) rateLimitUntil = System.currentTimeMillis() + 30 * 60 * 1000L
    }

    fun publishText(topic: String, body: String) {
        // The topic is appended to the base URL as given, without encoding.
        val conn = URL("${PrefsStore.str("urlNtfy").ifBlank { "https://ntfy.sh" }}/$topic").openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = 10000
            conn.readTimeout = 15000
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
            // The body must be written before responseCode is read, because reading the code sends
            // the request.
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            applyRateLimit(code)
            // On errors the server's body is read so that its first 120 characters can go into the
            // exception text.
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            val resp = stream?.bufferedReader()?.use { it.readText() } ?: ""
            if (code >= 400) throw java.io.IOException("ntfy HTTP $code ${resp.take(120)}")
        } finally {
            conn.disconnect()
        }
    }

    fun uploadAttachment(topic: String, data: ByteArray, filename: String, message: String) {
        val conn = URL("${PrefsStore.str("urlNtfy").ifBlank { "https://ntfy.sh" }}/$topic").openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "PUT"
            conn.doOutput = true
            conn.connectTimeout = 10000
            conn.readTimeout = 30000
            conn.setRequestProperty("Filename", filename)
            conn.setRequestProperty("Message", message)
            // Declaring the exact length makes the request send a Content-Length header and stream
            // the bytes instead of buffering them first.
            conn.setFixedLengthStreamingMode(data.size)
            conn.outputStream.use { it.write(data) }
            val code = conn.responseCode
            applyRateLimit(code)
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            val resp = stream?.bufferedReader()?.use { it.readText() } ?: ""
            if (code >= 400) throw java.io.IOException("ntfy HTTP $code ${resp.take(120)}")
        } finally {
            conn.disconnect()
        }
    }

    // Scarica un allegato ntfy. Tetto di 4 MB.
    fun downloadAttachment(url: String): ByteArray {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 10000
            conn.readTimeout = 30000
            val code = conn.responseCode
            // The status is checked before the size, so an error page is never read as data.
            if (code >= 400) throw java.io.IOException("allegato ntfy HTTP $code")
            val limit = 4 * 1024 * 1024
            // contentLength is -1 when the server gives no length, so this check passes and the
            // loop below enforces the cap.
            if (conn.contentLength > limit) throw java.io.IOException("allegato troppo grande")
            val data = conn.inputStream.use { input ->
                val out = java.io.ByteArrayOutputStream()
                val buf = ByteArray(8192)
                var total = 0
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    total += n
                    // The running total is checked before each chunk is written. A file of exactly
                    // 4,194,304 bytes is accepted, and one byte more throws.
                    if (total > limit) throw java.io.IOException("allegato troppo grande")
                    out.write(buf, 0, n)
                }
                out.toByteArray()
            }
            return data
        } finally {
            conn.disconnect()
        }
    }

    // Sottoscrizione streaming: blocca il chiamante finché lo stream resta aperto.
    // 'since' viene passato a ntfy come punto di partenza.
    fun subscribeTopic(
        topic: String,
        since: String?,
        onOpen: () -> Unit,
        onMessage: (id: String, time: Long, message: String, attachmentUrl: String?) -> Unit
    ) {
        // The since value is inserted into the query string verbatim.
        val since2 = if (since != null) "?since=$since" else ""
        val url = URL("${PrefsStore.str("urlNtfy").ifBlank { "https://ntfy.sh" }}/$topic/json$since2")
        val conn = url.openConnection() as HttpURLConnection
        activeConnection = conn
        try {
            conn.connectTimeout = 15000
            // If no line arrives for 120 s, readLine throws a timeout exception that ends the call
            // through the finally block.
            conn.readTimeout = 120000
            val code = conn.responseCode
            if (code >= 400) throw java.io.IOException("ntfy HTTP $code")
            // onOpen runs only after a status below 400, and before any message is delivered.
            onOpen()
            BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8), 8192).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.isBlank()) continue
                    // A line that does not parse as JSON is skipped instead of ending the stream.
                    val obj = try { JSONObject(line) } catch (e: Exception) { continue }
                    // Every event other than "message" is skipped.
                    if (obj.optString("event") != "message") continue
                    // This is null when the attachment or its url is missing or empty.
                    val attUrl = obj.optJSONObject("attachment")?.optString("url")?.takeIf { it.isNotEmpty() }
                    // Missing fields reach the callback as "" for the strings and 0 for the time.
                    onMessage(obj.optString("id"), obj.optLong("time"),
                              obj.optString("message"), attUrl)
                }
            }
        } finally {
            // Cleared before disconnecting, so a later disconnectActive call finds nothing to
            // close.
            activeConnection = null
            conn.disconnect()
        }
    }
}

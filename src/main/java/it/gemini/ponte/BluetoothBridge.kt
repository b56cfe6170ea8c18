/*
 * Runs the phone side of a watch link. A listening RFCOMM server socket accepts watches, and
 * serveWatch reads length-prefixed gzip JSON frames from any stream pair, whether Bluetooth or a
 * Wear OS channel, and answers them. Each connection registers a Subscriber whose push writes
 * frames back on that channel, so pushToAll and its variants can reach every connected watch from
 * any thread. Requests run on a shared executor through handleRequest and handleOperation, which
 * answer pings, proxy HTTPS calls to a fixed host list and pass bridge text to PonteService. A
 * failed server socket is reopened at once by recoverServerIfPossible or later with growing delays
 * by scheduleRetry, while stopListening marks a close as intended.
 */
package it.gemini.ponte

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.collections.ArrayDeque
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Ponte Bluetooth (RFCOMM) per gli orologi: il telefono resta in ascolto
 * e l'orologio gli si collega. I messaggi sono JSON compressi con gzip,
 * preceduti da 4 byte di lunghezza; lo stesso formato serve anche il
 * canale Wear OS (serveWatch con wearChannel = true).
 */
object BluetoothBridge {
    /** UUID del servizio RFCOMM. */
    private val SERVICE_UUID: UUID = UUID.fromString("6c1b6f3e-5a0e-4c9b-9a51-7e3a1d2b8f01")

    /** host raggiungibili dalle richieste "http" dell'orologio. */
    private val ALLOWED_HOSTS = setOf(
        "generativelanguage.googleapis.com",
        "api.groq.com",
        "assistant-pages.example",
        "api.open-meteo.com",
        "geocoding-api.open-meteo.com",
        "nominatim.openstreetmap.org",
        "ipwho.is",
        "news.google.com"
    )

    /**
     * Cached pool: it creates threads as needed, so requests from all channels run concurrently
     * and a slow HTTP proxy call does not hold back the next request.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /** orologi connessi in questo momento. */
    @Volatile
    var connectedWatches = 0
        private set

    /** etichetta dell'ultimo orologio collegato (il nome Bluetooth se
     *  arriva, altrimenti l'indirizzo). */
    @Volatile
    var connectedWatchName = ""
        private set

    /** true se almeno un orologio è connesso adesso. */
    fun hasConnectedWatches(): Boolean = connectedWatches > 0

    /** tipi ("wear", "huawei" o "") dei canali collegati adesso. */
    fun getConnectedKeys(): Set<String> = subscribers.map { it.kind[0] }.toSet()

    /** true se il canale Bluetooth è in ascolto. */
    fun isListening(): Boolean = serverSocket != null

    /**
     * Non-null only while the accept loop for this socket is running. It is written under the
     * object monitor by startListening and stopListening, and by the accept thread when accept
     * fails, and it is read without a lock by the retry and receiver checks.
     */
    @Volatile
    private var serverSocket: BluetoothServerSocket? = null

    /** canali collegati adesso, ognuno col suo tipo e la funzione che gli
     *  manda un messaggio. Letta e scritta da thread diversi. */
    private class Subscriber(val kind: Array<String>, val push: (JSONObject) -> Unit)
    /**
     * The kind is a one-slot array rather than a val String, so serveWatch can rewrite it when a
     * later ping names the watch type, and getConnectedKeys and pushToKind see the new value for
     * the already registered subscriber. The copy-on-write list lets push loops iterate over a
     * snapshot while channels are added or removed.
     */
    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    /** istante dell'ultima richiesta lenta messa a log per ciascuna
     *  combinazione "k" + operazione -- vedi logSlowRequest. */
    private val slowLogs = HashMap<String, Long>()

    /** manda un messaggio a tutti i canali; restituisce quanti l'hanno ricevuto. */
    fun pushToAll(msg: JSONObject): Int {
        /**
         * Only pushes that return normally are counted. An exception from one broken channel is
         * swallowed so the remaining channels still get the message.
         */
        var count = 0
        for (sub in subscribers) {
            try {
                sub.push(msg)
                count++
            } catch (_: Exception) {}
        }
        return count
    }

    /** manda un messaggio a tutti i canali; restituisce quanti l'hanno
     *  ricevuto, per tipo di canale. */
    fun pushToAllByKind(msg: JSONObject): Map<String, Int> {
        // Example: two Wear channels and one Bluetooth channel whose kind is still "" give
        // {"wear"=2, ""=1}. A channel whose push throws is left out of the counts.
        val counts = HashMap<String, Int>()
        for (sub in subscribers) {
            try {
                sub.push(msg)
                val kind = sub.kind[0]
                counts[kind] = (counts[kind] ?: 0) + 1
            } catch (_: Exception) {}
        }
        return counts
    }

    /** manda un messaggio ai soli canali del tipo indicato. */
    fun pushToKind(kind: String, msg: JSONObject): Int {
        var count = 0
        for (sub in subscribers) {
            // Comparison is on the kind as it is now, so a Bluetooth channel that has not yet sent
            // a ping with a "wear" or "huawei" field still has kind "" and only matches kind "".
            if (sub.kind[0] == kind) {
                try {
                    sub.push(msg)
                    count++
                } catch (_: Exception) {}
            }
        }
        return count
    }

    /**
     * Blocks the calling thread for the life of one connection: it registers the channel as a
     * subscriber, reads frames until the stream ends or a bad length arrives, and cleans up in
     * finally. Frames are a 4-byte big-endian length followed by that many gzip bytes of UTF-8
     * JSON. The same function serves both channels; wearChannel only changes the kind, the log
     * lines and the repair step after disconnect. The caller owns sock until this returns, because
     * it is closed in finally.
     */
    fun serveWatch(service: PonteService, input: InputStream, output: OutputStream,
                   sock: Closeable, who: String, wearChannel: Boolean) {
        // The qualified name is needed because the local lock declared below shadows the object's
        // lock inside this function, and the counter must use the object's lock shared with
        // recoverServerIfPossible.
        synchronized(this@BluetoothBridge.lock) { connectedWatches++ }
        connectedWatchName = who
        if (!wearChannel) PrefsStore.log(Localizer.localize(
            "Orologio collegato via Bluetooth: ",
            "Watch connected via Bluetooth: ",
            "Reloj conectado por Bluetooth: ",
            "Montre connectée en Bluetooth : ",
            "Relógio ligado por Bluetooth: ",
            "Relógio conectado por Bluetooth: ",
            "Часовник, свързан през Bluetooth: ",
            "Saat Bluetooth ile bağlandı: ",
            "Uhr über Bluetooth verbunden: "
        ) + who)
        // All writes go through send, so this single DataOutputStream is shared by the reply path
        // and by every push from other threads.
        val out = DataOutputStream(output)
        // serializzare le scritture sullo stesso canale: le push arrivano
        // da thread diversi, non si sovrappongono i byte di due messaggi.
        val lock = Any()
        // Gzip runs outside the lock, so only the length write, the body write and the flush are
        // serialized. A write failure throws to the caller: the push helpers and handleRequest
        // catch it.
        val send = { frame: JSONObject ->
            val raw = gzipToBytes(frame.toString())
            synchronized(lock) {
                out.writeInt(raw.size)
                out.write(raw)
                out.flush()
            }
            Unit
        }
        // Bluetooth channels start with kind "" until a ping identifies them, while a Wear OS
        // channel is "wear" from the start.
        val gwKind = arrayOf(if (wearChannel) "wear" else "")
        val sub = Subscriber(gwKind, send)
        subscribers.add(sub)

        // sul canale Wear OS la connessione va a log solo al primo
        // messaggio valido.
        var gateway = !wearChannel
        // Any exception from reading ends the loop and goes to finally, including the EOFException
        // that readInt throws when the peer closes the stream.
        try {
            val din = DataInputStream(input)
            while (true) {
                val len = din.readInt()
                // Lengths from 1 up to 16 * 1024 * 1024 = 16777216 bytes are accepted. Zero,
                // negative or larger values end the connection, because the stream can no longer
                // be resynchronized.
                if (len <= 0 || len > 16 * 1024 * 1024)
                    throw IOException("messaggio non valido ($len byte)")
                val buf = ByteArray(len)
                din.readFully(buf)
                // A frame with a valid length but bad gzip or JSON is skipped and the loop reads
                // the next frame, since its bytes were already consumed by readFully.
                val req = try { JSONObject(gunzipToString(buf)) } catch (e: Exception) { continue }

                // A ping is handled twice: here it only updates the channel kind, and it still
                // goes on to the executor below, where handleOperation builds the reply.
                if (req.optString("k") == "ping") {
                    // il "ping" dice di che tipo è l'orologio collegato.
                    if (req.optString("wear").isNotBlank()) gwKind[0] = "wear"
                    else if (req.optString("huawei").isNotBlank()) gwKind[0] = "huawei"
                }
                // For Bluetooth channels gateway is already true, so this block only runs once, on
                // the first decodable frame of a Wear OS channel. A Wear channel that never sends
                // one logs neither connection nor disconnection.
                if (!gateway) {
                    gateway = true
                    PrefsStore.log(Localizer.localize(
                        "Orologio Wear OS collegato (canale Wear OS): ",
                        "Wear OS watch connected (Wear OS channel): ",
                        "Reloj Wear OS conectado (canal Wear OS): ",
                        "Montre Wear OS connectée (canal Wear OS) : ",
                        "Relógio Wear OS ligado (canal Wear OS): ",
                        "Relógio Wear OS conectado (canal Wear OS): ",
                        "Часовник Wear OS е свързан (канал Wear OS): ",
                        "Wear OS saat bağlandı (Wear OS kanalı): ",
                        "Wear OS-Uhr verbunden (Wear OS-Kanal): "
                    ) + who)
                }
                val k = req.optString("k")
                // live_send and live_close run right here on the reading thread, so they are
                // handled in arrival order. Every other request is handed to the executor, so its
                // replies can come back in any order, matched by id.
                when (k) {
                    "live_send" -> GeminiLive.send(req)
                    "live_close" -> GeminiLive.close(req)
                    else -> {
                        // ogni richiesta in parallelo, con l'istante di
                        // arrivo per il log delle richieste lente.
                        val arrivedAt = System.currentTimeMillis()
                        // arrivedAt is taken before queuing, so the slow-request log can tell time
                        // waiting for a pool thread apart from time spent handling the request.
                        executor.execute { handleRequest(req, sock, send, service, arrivedAt) }
                    }
                }
            }
        } catch (e: Exception) {
            // collegamento chiuso o messaggio non valido
        } finally {
            // Cleanup order: the Live session tied to this socket is handed to GeminiLive first,
            // then the subscriber is dropped so no new push reaches the dead stream, then the
            // counter is decremented and the socket closed.
            GeminiLive.chiudiClient(sock)
            subscribers.remove(sub)
            synchronized(this@BluetoothBridge.lock) { connectedWatches-- }
            try { sock.close() } catch (_: Exception) {}
            // Logged only if the connection was logged, so each connect log line has one matching
            // disconnect line.
            if (gateway) PrefsStore.log(
                if (wearChannel) Localizer.localize(
                    "Orologio Wear OS scollegato: ",
                    "Wear OS watch disconnected: ",
                    "Reloj Wear OS desconectado: ",
                    "Montre Wear OS déconnectée : ",
                    "Relógio Wear OS desligado: ",
                    "Relógio Wear OS desconectado: ",
                    "Часовник Wear OS е изключен: ",
                    "Wear OS saatin bağlantısı kesildi: ",
                    "Wear OS-Uhr getrennt: "
                ) + who
                else Localizer.localize(
                    "Orologio scollegato dal Bluetooth: ",
                    "Watch disconnected from Bluetooth: ",
                    "Reloj desconectado del Bluetooth: ",
                    "Montre déconnectée du Bluetooth : ",
                    "Relógio desligado do Bluetooth: ",
                    "Relógio desconectado do Bluetooth: ",
                    "Часовникът се изключи от Bluetooth: ",
                    "Saatin Bluetooth bağlantısı kesildi: ",
                    "Uhr von Bluetooth getrennt: "
                ) + who
            )
            // Only Bluetooth disconnects hand the watch label to
            // HuaweiWatchAssistant.scheduleRepair. Any exception from it is ignored, so cleanup
            // always completes.
            if (!wearChannel) {
                try {
                    HuaweiWatchAssistant.scheduleRepair(service, who)
                } catch (e: Exception) {
                }
            }
        }
    }

    /** esegue una richiesta e manda la risposta su quello stesso canale. */
    private fun handleRequest(msg: JSONObject, sock: Closeable, send: (JSONObject) -> Unit,
                              service: PonteService, arrivedAt: Long) {
        // startedAt marks when a pool thread picked the request up, which is the boundary between
        // waiting time and handling time in logSlowRequest.
        val startedAt = System.currentTimeMillis()
        // Any exception from the operation, including a malformed URL or a network error in
        // proxyHttp, becomes an error reply with code 0 and the same id, so the watch still gets
        // an answer.
        val reply = try {
            if (msg.optString("k") == "live_open")
                // For live_open the reply object is passed to GeminiLive.open together with the
                // socket and send, so the Live session can answer later on this same channel.
                JSONObject().put("id", msg.optInt("id")).also { GeminiLive.open(msg, it, sock, send) }
            else handleOperation(service, msg)
        } catch (e: Exception) {
            JSONObject().put("id", msg.optInt("id")).put("code", 0).put("err", e.message ?: e.javaClass.simpleName)
        }
        // With "nr" set the operation still runs, but no reply is sent and the request is never
        // logged as slow.
        if (msg.optBoolean("nr")) return
        // rete del telefono ora ("pn")
        try { reply.put("pn", if (ConnectivityState2.isInternetAvailable()) 1 else 0) } catch (_: Exception) {}
        // sentAt and channelWrittenAt bracket the send call, so their difference is the time spent
        // compressing and writing the reply, including any wait for the channel lock held by a
        // concurrent push.
        val sentAt = System.currentTimeMillis()
        try { send(reply) } catch (_: Exception) {}
        val channelWrittenAt = System.currentTimeMillis()
        logSlowRequest(msg, arrivedAt, startedAt, sentAt, channelWrittenAt)
    }

    /** una richiesta che ha fatto passare almeno cinque secondi dall'arrivo
     *  alla risposta va a log, con quanto ha atteso, quanto è durata nel
     *  gateway e quanto è servito a spedire la risposta. Ogni combinazione
     *  di richiesta al massimo una volta ogni 30 secondi. */
    private fun logSlowRequest(msg: JSONObject, arrivedAt: Long, startedAt: Long,
                               sentAt: Long, channelWrittenAt: Long) {
        // Example: arrived at 0, started at 1200, sent at 6100 and written at 6300 give a total of
        // 6300 ms, which is logged as "6.3 s (waiting 1.2 s, Gateway 4.9 s, sending 0.2 s)".
        val total = channelWrittenAt - arrivedAt
        if (total < 5000) return
        // The label is k, or "?" when k is empty, plus "/op" when op is present. For example k
        // "http" with no op gives "http", and no k with op "x" gives "?/x".
        val label = msg.optString("k").ifEmpty { "?" } + when (msg.optString("op")) {
            "" -> ""
            else -> "/" + msg.optString("op")
        }
        // The return inside synchronized leaves the whole function, because synchronized is
        // inline. Within 30 seconds of the last log for the same label nothing is logged. A label
        // not yet in the map reads as 0, so its first slow request always passes.
        synchronized(slowLogs) {
            val last = slowLogs[label] ?: 0L
            if (channelWrittenAt - last < 30_000L) return
            slowLogs[label] = channelWrittenAt
        }
        PrefsStore.log(
            Localizer.localize(
                "Richiesta lenta dall'orologio (Bluetooth): ",
                "Slow request from the watch (Bluetooth): ",
                "Petición lenta del reloj (Bluetooth): ",
                "Requête lente de la montre (Bluetooth) : ",
                "Pedido lento do relógio (Bluetooth): ",
                "Pedido lento do relógio (Bluetooth): ",
                "Бавна заявка от часовника (Bluetooth): ",
                "Saatten yavaş istek (Bluetooth): ",
                "Langsame Anfrage von der Uhr (Bluetooth): "
            ) + label + " " + formatSeconds(total) + " (" +
            Localizer.localize(
                "attesa ", "waiting ", "espera ", "attente ",
                "espera ", "espera ", "чакане ", "bekleme ",
                "Warten "
            ) + formatSeconds(startedAt - arrivedAt) +
            ", Gateway " + formatSeconds(sentAt - startedAt) +
            ", " + Localizer.localize(
                "invio ", "sending ", "envío ", "envoi ",
                "envio ", "envio ", "изпращане ", "gönderim ",
                "Senden "
            ) + formatSeconds(channelWrittenAt - sentAt) + ")"
        )
    }

    /**
     * Locale.ROOT forces a dot as the decimal separator whatever the device language. Example:
     * 1234 ms gives "1.2 s".
     */
    private fun formatSeconds(ms: Long) =
        "%.1f s".format(Locale.ROOT, ms / 1000.0)

    /**
     * Guards connectedWatches and recentRecoveries. It is separate from the object monitor used by
     * startListening and stopListening.
     */
    private val lock = Any()
    /**
     * Timestamps of reopen attempts from the last 60 seconds. Older entries are dropped only when
     * recoverServerIfPossible runs.
     */
    private val recentRecoveries = ArrayDeque<Long>() // timestamps, ultimo minuto
    /**
     * Used only to limit the recovery log line to one per minute. It does not limit the reopen
     * attempts themselves.
     */
    @Volatile private var lastRecoveryTime = 0L

    /** esegue un'operazione chiesta dall'orologio e ne prepara la risposta. */
    internal fun handleOperation(service: PonteService, op: JSONObject): JSONObject {
        // Every reply carries the request's id (0 if missing), so the watch can pair replies that
        // come back out of order from the executor.
        val reply = JSONObject().put("id", op.optInt("id"))
        when (op.optString("k")) {
            "ping" -> {
                // Location registration is best effort: a failure there is ignored and the ping is
                // still answered.
                PrefsStore.aggiornaOrologio(op)
                try {
                    WatchLocationStore.registerDevice(service, op)
                    WatchLocationStore.requestLocation(service, op, "Bluetooth")
                } catch (e: Exception) {
                }
                // An empty version string is sent when the package info cannot be read.
                val ver = try { service.packageManager.getPackageInfo(service.packageName, 0).versionName }
                          catch (e: Exception) { "" }
                // Only whether each API key is set is reported, as booleans. The LAN addresses and
                // port 8766 are sent along with the topic and secret from PrefsStore.
                reply.put("ok", true)
                    .put("gw", ver)
                    .put("chiave", PrefsStore.geminiKey.isNotBlank())
                    .put("chiaveGroq", PrefsStore.groqKey.isNotBlank())
                    .put("canale", PrefsStore.topic)
                    .put("segreto", PrefsStore.vocSegreto)
                    .put("lan", DirectWifiServer.localIpv4Addresses())
                    .put("lanPorta", 8766)
            }
            "http" -> proxyHttp(op, reply)
            "ponte" -> {
                val text = op.optString("t")
                // runBlocking keeps this executor thread busy until the suspending bridge call
                // finishes, and the result goes back as the "b" body with code 200.
                reply.put("code", 200).put("b", runBlocking { service.handleBridgeRequest(text) })
            }
            "eco" -> reply.put("ok", true).put("data", op.optString("data"))
            else -> reply.put("code", 0).put("err", "operazione sconosciuta")
        }
        return reply
    }

    /** esegue una richiesta HTTPS verso uno degli host consentiti e mette
     *  codice e corpo della risposta in reply. Le chiavi Gemini/Groq del
     *  telefono si aggiungono solo se l'orologio non ne ha mandata una. */
    private fun proxyHttp(req: JSONObject, reply: JSONObject) {
        // A malformed URL throws here. The exception reaches handleRequest, which turns it into an
        // error reply.
        val url = URL(req.optString("u"))
        // The host must match a set entry exactly, so subdomains of an allowed host and plain http
        // are rejected with an error reply that names the host.
        if (url.protocol == "https" && ALLOWED_HOSTS.contains(url.host)) {
            val conn = url.openConnection() as HttpURLConnection
            try {
                val method = req.optString("m", "GET")
                conn.requestMethod = method
                conn.connectTimeout = 15000
                conn.readTimeout = 90000
                conn.useCaches = false
                val headers = req.optJSONObject("h")
                // hasAuth becomes true only when the watch sent a usable key header. Headers that
                // are unusable are skipped entirely instead of forwarded.
                var hasAuth = false
                if (headers != null) {
                    val keys = headers.keys()
                    while (keys.hasNext()) {
                        val name = keys.next()
                        val value = headers.optString(name)
                        if (name.equals("x-goog-api-key", ignoreCase = true)) {
                            if (value.isBlank()) continue
                            hasAuth = true
                        }
                        if (name.equals("Authorization", ignoreCase = true)) {
                            // Trimmed values of 6 characters or fewer are dropped. For example
                            // "Bearer " trims to "Bearer", length 6, so it is not forwarded and
                            // the phone's Groq key may be used instead.
                            if (value.trim().length <= 6) continue
                            hasAuth = true
                        }
                        conn.setRequestProperty(name, value)
                    }
                }
                // The phone's stored key is added only for the matching host and only when the
                // watch sent no usable key of its own.
                if (!hasAuth && url.host == "generativelanguage.googleapis.com") {
                    if (PrefsStore.geminiKey.isNotBlank()) {
                        conn.setRequestProperty("x-goog-api-key", PrefsStore.geminiKey.trim())
                    }
                }
                if (!hasAuth && url.host == "api.groq.com") {
                    if (PrefsStore.groqKey.isNotBlank()) {
                        conn.setRequestProperty("Authorization", "Bearer " + PrefsStore.groqKey.trim())
                    }
                }
                // The header name is matched in any case, so a watch-sent "user-agent" also
                // suppresses the default.
                if (!hasKeyIgnoreCase(headers, "User-Agent")) {
                    conn.setRequestProperty("User-Agent", "voice-assistant-huawei")
                }
                // A body is sent only for methods other than GET. When both "b64" and "b" are
                // present, the base64 body wins.
                if ((req.has("b") || req.has("b64")) && method != "GET") {
                    conn.doOutput = true
                    val body = if (req.has("b64")) Base64.decode(req.optString("b64"), Base64.DEFAULT)
                               else req.optString("b").toByteArray(Charsets.UTF_8)
                    // The fixed-length mode sends a Content-Length equal to the body size, instead
                    // of buffering or chunking the body.
                    conn.setFixedLengthStreamingMode(body.size)
                    conn.outputStream.use { it.write(body) }
                }
                val code = conn.responseCode
                // Status 400 and above is read from the error stream, which can be null. In that
                // case the body becomes an empty string, so the watch still gets the status code.
                val stream = if (code >= 400) conn.errorStream else conn.inputStream
                val text = stream?.let {
                    BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { r -> r.readText() }
                } ?: ""
                // The whole response body is returned as text, decoded as UTF-8, whatever its real
                // content type.
                reply.put("code", code).put("b", text)
            } finally {
                // disconnect runs even when the request throws, and the exception then propagates
                // to handleRequest.
                conn.disconnect()
            }
            return
        }
        reply.put("code", 0).put("err", "indirizzo non consentito: " + url.host)
    }

    /** true se obj ha la chiave name, senza badare a maiuscole/minuscole. */
    private fun hasKeyIgnoreCase(obj: JSONObject?, name: String): Boolean {
        if (obj == null) return false
        val keys = obj.keys()
        while (keys.hasNext()) {
            if (keys.next().equals(name, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * The inverse of gzipToBytes. Corrupt input throws, which serveWatch treats as a frame to
     * skip.
     */
    private fun gunzipToString(bytes: ByteArray): String =
        GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charsets.UTF_8) }

    /**
     * The gzip stream is closed by use before toByteArray, so the trailer is written and the
     * returned bytes form a complete gzip member.
     */
    private fun gzipToBytes(text: String): ByteArray {
        val bos = ByteArrayOutputStream()
        GZIPOutputStream(bos).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        return bos.toByteArray()
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from API 31, so on older versions this is
     * always true.
     */
    fun hasConnectPermission(c: Context): Boolean =
        Build.VERSION.SDK_INT < 31 ||
            c.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED

    /**
     * Returns true when it has taken charge of reopening after an accept failure, so the caller
     * exits without logging or scheduling a retry. It returns false when Bluetooth is off or
     * unreadable, the feature is disabled, the service is not running, or there were more than 30
     * attempts in the last minute, leaving the caller to log and use scheduleRetry.
     */
    private fun recoverServerIfPossible(service: PonteService, cause: IOException?): Boolean {
        val enabled = try {
            (service.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled
                ?: return false
        } catch (_: Exception) { return false }
        if (!enabled || !PrefsStore.btOn || !PonteService.isRunning()) return false

        val now = System.currentTimeMillis()
        // The current attempt is added before counting, so recent includes it. With 30 earlier
        // attempts inside 60 seconds, recent is 31 and recovery is refused.
        val recent = synchronized(lock) {
            while (recentRecoveries.isNotEmpty() && now - recentRecoveries.first() > 60_000L)
                recentRecoveries.removeFirst()
            recentRecoveries.addLast(now)
            recentRecoveries.size
        }
        if (recent > 30) return false // troppe cadute nell'ultimo minuto
        if (now - lastRecoveryTime > 60_000L) {
            lastRecoveryTime = now
            PrefsStore.log(
                "Bluetooth per orologi: canale in ascolto riaperto subito dopo una caduta (" +
                    (cause?.message ?: "?").take(50) + "; " + recent +
                    " nell'ultimo minuto, orologi collegati: " + connectedWatches + ")"
            )
        }
        // The reopen runs on a separate thread after 150 ms, so the failing accept thread can exit
        // first. The conditions are checked again in case listening was disabled or reopened in
        // the meantime.
        thread(name = "bt-riapro", isDaemon = true) {
            try { Thread.sleep(150) } catch (_: InterruptedException) {}
            if (PrefsStore.btOn && PonteService.isRunning() && serverSocket == null) startListening(service)
        }
        return true
    }

    /**
     * True while a bt-riprova thread is sleeping, so only one delayed retry is pending at a time.
     */
    @Volatile private var retryScheduled = false
    private var stateReceiver: BroadcastReceiver? = null

    /**
     * Synchronized on the object, the same monitor as stopListening and the accept thread's
     * clearing of serverSocket, so two callers cannot both open a server socket. The service and
     * the state receiver are recorded before any early return, so the receiver can restart
     * listening later even if Bluetooth is off now.
     */
    @Synchronized
    fun startListening(service: PonteService) {
        this.service = service
        registerStateReceiver(service)
        if (serverSocket != null) return // già aperto
        if (!PrefsStore.btOn) return
        if (!hasConnectPermission(service)) {
            PrefsStore.log(Localizer.localize(
                "Bluetooth per orologi Huawei: permesso \"Dispositivi nelle vicinanze\" non concesso",
                "Bluetooth for Huawei watches: \"Nearby devices\" permission not granted",
                "Bluetooth para relojes Huawei: permiso \"Dispositivos cercanos\" no concedido",
                "Bluetooth pour les montres Huawei : autorisation \"Appareils à proximité\" non accordée",
                "Bluetooth para relógios Huawei: permissão \"Dispositivos próximos\" não concedida",
                "Bluetooth para relógios Huawei: permissão \"Dispositivos por perto\" não concedida",
                "Bluetooth за часовници Huawei: разрешението \"Устройства наблизо\" не е дадено",
                "Huawei saatler için Bluetooth: \"Yakındaki cihazlar\" izni verilmedi",
                "Bluetooth für Huawei-Uhren: Berechtigung \"Geräte in der Nähe\" nicht erteilt"
            ))
            return
        }
        val adapter = (service.getSystemService(Context.BLUETOOTH_SERVICE)
                as? BluetoothManager)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            PrefsStore.log(
                Localizer.localize(
                    "Bluetooth spento: niente collegamento con gli orologi Huawei",
                    "Bluetooth off: no link with Huawei watches",
                    "Bluetooth apagado: sin conexión con relojes Huawei",
                    "Bluetooth désactivé : pas de lien avec les montres Huawei",
                    "Bluetooth desligado: sem ligação com os relógios Huawei",
                    "Bluetooth desligado: sem conexão com os relógios Huawei",
                    "Bluetooth е изключен: няма връзка с часовниците Huawei",
                    "Bluetooth kapalı: Huawei saatlerle bağlantı yok",
                    "Bluetooth aus: keine Verbindung mit Huawei-Uhren"
                )
            )
            return
        }
        // Registering the service record can fail while the adapter is still coming up. Failures
        // are logged and retried with a delay instead of looping at once.
        val srv = try {
            adapter.listenUsingRfcommWithServiceRecord("Gateway Assistant (Voice Assistant)", SERVICE_UUID)
        } catch (e: Exception) {
            PrefsStore.log("Bluetooth: ${e.message ?: e.javaClass.simpleName}")
            scheduleRetry(service)
            return
        }
        serverSocket = srv
        // retryCount is still above zero only when this opening came from a retry, and the accept
        // loop resets it on the first connection, so this line marks a recovery.
        if (retryCount > 0) PrefsStore.log(Localizer.localize(
            "Bluetooth per orologi Huawei di nuovo in ascolto",
            "Bluetooth for Huawei watches listening again",
            "Bluetooth para relojes Huawei escuchando de nuevo",
            "Bluetooth pour les montres Huawei de nouveau à l'écoute",
            "Bluetooth para relógios Huawei de novo à escuta",
            "Bluetooth para relógios Huawei ouvindo de novo",
            "Bluetooth за часовници Huawei отново слуша",
            "Huawei saatler için Bluetooth yeniden dinliyor",
            "Bluetooth für Huawei-Uhren hört wieder zu"
        ))
        // One accept thread per opened server socket. It captures srv and compares it with the
        // fields, so a thread for an old socket cannot clear or report a newer one.
        thread(name = "bt-ponte", isDaemon = true) {
            while (true) {
                val sock = try { srv.accept() } catch (e: IOException) {
                    // serverSocket is cleared only if it still points to this socket, because a
                    // newer one may already have been opened.
                    synchronized(this@BluetoothBridge) { if (serverSocket === srv) serverSocket = null }
                    try { srv.close() } catch (_: Exception) {}
                    // dopo stopListening la chiusura è voluta: niente
                    // ripresa e niente log.
                    if (previousServerSocket !== srv) {
                        if (recoverServerIfPossible(service, e)) break
                    }
                    if (previousServerSocket !== srv) {
                        PrefsStore.log(Localizer.localize(
                            "Bluetooth per orologi Huawei non più in ascolto",
                            "Bluetooth for Huawei watches no longer listening",
                            "Bluetooth para relojes Huawei ya no escucha",
                            "Bluetooth pour les montres Huawei n'est plus à l'écoute",
                            "Bluetooth para relógios Huawei já não está à escuta",
                            "Bluetooth para relógios Huawei não está mais ouvindo",
                            "Bluetooth за часовници Huawei вече не слуша",
                            "Huawei saatler için Bluetooth artık dinlemiyor",
                            "Bluetooth für Huawei-Uhren hört nicht mehr zu"
                        ) + " (${(e.message ?: "?").take(60)})")
                        scheduleRetry(service)
                    }
                    break
                }
                retryCount = 0
                // Each watch gets its own thread, because serveWatch blocks until the connection
                // ends, and the loop goes straight back to accept.
                thread(name = "bt-client", isDaemon = true) { serveSocket(service, sock) }
            }
        }
    }

    /** serve un orologio collegato via Bluetooth. */
    private fun serveSocket(service: PonteService, socket: BluetoothSocket) {
        var who = "?"
        try {
            // Reading the remote name can throw without the connect permission. The label then
            // falls back to the address, or stays "?" if neither can be read.
            val name = socket.remoteDevice?.name ?: socket.remoteDevice?.address
            if (name != null) who = name
        } catch (e: Exception) {
        }
        serveWatch(service, socket.inputStream, socket.outputStream, socket, who, false)
    }

    /** tentativi di riaprire l'ascolto: al massimo 8 di fila, con attesa
     *  crescente (300 ms, poi da 5 s fino a 60 s); il conteggio riparte se
     *  l'ultimo tentativo è di oltre 30 secondi fa. */
    @Volatile private var retryCount = 0
    @Volatile private var lastRetryTime = 0L

    /**
     * Delay by attempt: retryCount 0 gives 300 ms, and after that 5000 shifted left by retryCount
     * - 1, capped at a shift of 4 and at 60 s. Counts 1 to 4 give 5, 10, 20 and 40 s, while count
     * 5 gives 80 s, which is capped to 60 s, and so does every later count. Once the count reaches
     * 8, no further retry is scheduled.
     */
    private fun scheduleRetry(service: PonteService) {
        if (retryScheduled) return
        val now = System.currentTimeMillis()
        // Attempts more than 30 seconds after the previous scheduling start again from the 300 ms
        // step.
        if (now - lastRetryTime > 30_000L) {
            retryCount = 0
        }
        lastRetryTime = now
        if (retryCount >= 8) return
        retryScheduled = true
        val delay = if (retryCount == 0) 300L else (5_000L shl minOf(retryCount - 1, 4)).coerceAtMost(60_000L)
        retryCount++
        thread(name = "bt-riprova", isDaemon = true) { retryListenAfterDelay(delay, service) }
    }

    private fun retryListenAfterDelay(ms: Long, service: PonteService) {
        try { Thread.sleep(ms) } catch (_: InterruptedException) {}
        // The flag is cleared before startListening, so a failure inside it can schedule the next
        // retry.
        retryScheduled = false
        if (PrefsStore.btOn && PonteService.isRunning() && serverSocket == null) {
            startListening(service)
        }
    }

    @Volatile private var previousServerSocket: BluetoothServerSocket? = null
    @Volatile private var service: PonteService? = null

    @Synchronized
    fun stopListening() {
        // Recording the socket before closing it is what lets its accept thread see that the
        // IOException from accept came from this close.
        previousServerSocket = serverSocket
        try { serverSocket?.close() } catch (_: Exception) {}
        serverSocket = null
        // Resetting the count means the next startListening opens without the "listening again"
        // log and a later failure starts from the shortest delay.
        retryCount = 0
    }

    /**
     * Registered once, on the application context, so the receiver does not depend on the service
     * context. If registration throws, stateReceiver stays null and the next startListening tries
     * again.
     */
    private fun registerStateReceiver(service: PonteService) {
        if (stateReceiver == null) {
            val receiver = BluetoothStateReceiver()
            try {
                service.applicationContext.registerReceiver(
                    receiver,
                    IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                )
                stateReceiver = receiver
            } catch (_: Exception) {}
        }
    }

    /**
     * On STATE_ON, reopens listening when it is wanted and not already open, using the service
     * saved by startListening. If startListening has never run, nothing happens. The retry count
     * is reset first, and startListening runs on its own thread, because it is synchronized and
     * could block onReceive.
     */
    private class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
            if (state == BluetoothAdapter.STATE_ON) {
                val service = service ?: return
                if (PrefsStore.btOn && PonteService.isRunning() && serverSocket == null) {
                    retryCount = 0
                    thread(name = "bt-acceso", isDaemon = true) {
                        startListening(service)
                    }
                }
            }
        }
    }
}

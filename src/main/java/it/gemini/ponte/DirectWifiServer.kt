/*
 * Runs a small HTTP server on port 8766 for a watch on the local network. start binds the socket
 * and starts an accept thread, and each connection is then served on its own daemon thread by
 * handleConnection. Each request body is an envelope decrypted with PrefsStore.vocSegreto, and
 * each 200 reply is encrypted with the same secret. A request line starting with "POST /a"
 * long-polls the alert queue that enqueueMessage fills, sharing it through the lock monitor; other
 * requests go to service.handleRequest.
 */
package it.gemini.ponte

import android.util.Base64
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collegamento diretto con l'orologio in Wi-Fi, senza internet.
 *
 * Il telefono fa da piccolo server HTTP locale (porta 8766): l'orologio
 * scarica da qui gli avvisi in coda ("POST /a") e invia le sue richieste,
 * tutto in buste cifrate con il segreto condiviso.
 */
object DirectWifiServer {
    /**
     * Volatile so writes from start and stop are visible to other threads; while it is non-null,
     * start does nothing.
     */
    @Volatile
    private var serverSocket: ServerSocket? = null

    /** Coda degli avvisi per l'orologio, protetta da `lock`. */
    private val lock = Object()
    /**
     * Keys grow from front to back because enqueueMessage only appends a strictly larger key, so
     * the oldest entry is always first.
     */
    private val messageQueue = ArrayDeque<Pair<Long, String>>() // (timestamp, json)
    /**
     * Highest key handed out so far; it stays after pruning and is returned to polls as "ora".
     */
    private var lastTimestamp = 0L

    /** Ultima attività vista per ogni indirizzo di orologio connesso. */
    private val lastSeenByHost = ConcurrentHashMap<String, Long>()

    /** Indirizzi locali IPv4 delle interfacce attive, escluse loopback,
     * reti mobili e tunnel. */
    fun localIpv4Addresses(): JSONArray {
        val out = JSONArray()
        try {
            // A null interface list gives an empty array; an exception later returns whatever was
            // collected before it.
            val ifaces = NetworkInterface.getNetworkInterfaces() ?: return out
            for (ni in ifaces) {
                if (!ni.isUp || ni.isLoopback) continue
                // Lowercased so the prefix checks match regardless of case.
                val name = ni.name.lowercase()
                // Cellulare e tunnel non sono la rete locale vera.
                if (name.startsWith("rmnet") || name.startsWith("ccmni") ||
                    name.startsWith("dummy") || name.startsWith("tun")) continue
                val addrs = ni.inetAddresses
                for (addr in addrs) {
                    // IPv6 addresses on the same interface are skipped.
                    if (addr is Inet4Address && !addr.isLoopbackAddress) {
                        out.put(addr.hostAddress)
                    }
                }
            }
        } catch (_: Exception) {}
        return out
    }

    /** Accoda un avviso con timestamp crescente come chiave, così anche un
     * orologio che si collega dopo può recuperarlo con il suo "after".
     * Restano al massimo 60 avvisi, non più vecchi di 10 minuti. */
    fun enqueueMessage(body: String) {
        synchronized(lock) {
            val now = System.currentTimeMillis()
            // Two calls in the same millisecond 1000 get keys 1000 and 1001, and a clock stepping
            // back still gives increasing keys.
            val ts = maxOf(lastTimestamp + 1, now)
            lastTimestamp = ts
            messageQueue.addLast(ts to body)
            // Pruning stops at the first entry that is recent enough, which is correct only
            // because keys are ordered; with 61 entries the front one goes even if fresh.
            while (messageQueue.size > 60 ||
                (messageQueue.isNotEmpty() && now - messageQueue.first().first > 600000)) {
                messageQueue.removeFirst()
            }
            // Wakes any poll blocked in lock.wait so it returns the new alert at once.
            lock.notifyAll()
        }
    }

    /** Accetta connessioni e serve ognuna su un proprio thread. */
    private fun acceptLoop(socket: ServerSocket, service: PonteService) {
        // stop closes the socket, accept then throws, and the loop breaks.
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (_: Exception) {
                break
            }
            // A long poll on one connection does not delay accepting the next.
            thread(isDaemon = true) { handleSocket(service, client) }
        }
    }

    private fun handleSocket(service: PonteService, s: Socket) {
        handleConnection(service, s)
    }

    /**
     * Content-Length is the UTF-8 byte count, so a body of "è" declares 2.
     */
    fun writeResponse(socket: Socket, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        val out = socket.getOutputStream()
        out.write(
            ("HTTP/1.1 $code ${if (code == 200) "OK" else "Forbidden"}\r\n" +
                "Content-Type: text/plain\r\n" +
                "Content-Length: ${bytes.size}\r\n" +
                "Connection: close\r\n\r\n").toByteArray(Charsets.UTF_8)
        )
        out.write(bytes)
        out.flush()
    }

    fun handleConnection(service: PonteService, s: Socket) {
            s.use {
                try {
                    // A read stalled for 30 s throws into the outer catch, and use closes the
                    // socket.
                    s.soTimeout = 30000
                    val input = BufferedInputStream(s.getInputStream())
                    val headerBuf = ByteArrayOutputStream()
                    // Each shift drops the oldest byte from the 32-bit Int, so it holds the last
                    // four bytes; after CR LF CR LF it equals 0x0D0A0D0A.
                    var last4 = 0
                    while (true) {
                        val b = input.read()
                        if (b < 0) return@use
                        headerBuf.write(b)
                        last4 = (last4 shl 8) or b
                        // "\r\n\r\n": fine delle intestazioni
                        if (last4 == 0x0D0A0D0A) break
                        // Headers over 8192 bytes without a blank line close the connection with
                        // no reply.
                        if (headerBuf.size() > 8192) return@use
                    }
                    val headerText = headerBuf.toString("UTF-8")
                    val lines = headerText.split("\r\n")
                    val requestLine = lines.firstOrNull() ?: return@use
                    // A missing or unparsable Content-Length means an empty body.
                    val cl = lines.firstOrNull { it.lowercase().startsWith("content-length:") }
                        ?.substringAfter(":")?.trim()?.toIntOrNull() ?: 0
                    if (cl > 20_000_000) return@use  // tetto ragionevole
                    // Il corpo cresce man mano che arriva, senza riservare
                    // subito tutta la lunghezza dichiarata.
                    val bodyBuf = ByteArrayOutputStream(cl.coerceIn(0, 65536))
                    val chunk = ByteArray(8192)
                    var read = 0
                    // If the peer closes early, read counts only what arrived and that shorter
                    // body is still decrypted.
                    while (read < cl) {
                        // Never reads past the declared length.
                        val n = input.read(chunk, 0, minOf(chunk.size, cl - read))
                        if (n < 0) break
                        bodyBuf.write(chunk, 0, n)
                        read += n
                    }
                    val body = bodyBuf.toByteArray()
                    val secret = PrefsStore.vocSegreto
                    // Una busta che non si decifra: 403 e chiusura.
                    val reqJson = try {
                        // An optional "e:" prefix is dropped before Base64 decoding; bad Base64 or
                        // a failed decryption both reach the 403.
                        String(
                            VoiceCrypto.decrypt(Base64.decode(String(body, 0, read).removePrefix("e:"), Base64.DEFAULT), secret),
                            Charsets.UTF_8
                        )
                    } catch (_: Exception) {
                        writeResponse(s, 403, ""); return@use
                    }
                    val from = s.inetAddress?.hostAddress ?: "?"
                    val now = System.currentTimeMillis()
                    val known = lastSeenByHost[from]
                    // A never-seen address has known null, so now minus 0 exceeds 600000 ms and it
                    // is logged.
                    if (now - (known ?: 0L) > 600000) {
                        PrefsStore.log(Localizer.localize(
                            "Orologio collegato in Wi-Fi diretto (senza internet): ",
                            "Watch connected over direct Wi-Fi (no internet): ",
                            "Reloj conectado por Wi-Fi directo (sin internet): ",
                            "Montre connectée en Wi-Fi direct (sans Internet) : ",
                            "Relógio ligado por Wi-Fi direto (sem internet): ",
                            "Relógio conectado por Wi-Fi direto (sem internet): ",
                            "Часовник, свързан през директен Wi-Fi (без интернет): ",
                            "Saat doğrudan Wi-Fi ile bağlandı (internet yok): ",
                            "Uhr über direktes WLAN verbunden (ohne Internet): ") + from)
                    }
                    lastSeenByHost[from] = now
                    // Richiesta da Harmony con un indirizzo diverso da quello
                    // salvato: si aggiorna l'indirizzo salvato.
                    if (reqJson.contains("\"harmony\"") && from != "?" && PrefsStore.harmonyIp != from) {
                        PrefsStore.harmonyIp = from
                    }
                    val respJson = if (requestLine.startsWith("POST /a")) {
                        // A missing or unparsable "after" counts as 0 and returns every queued
                        // alert.
                        val after = try { JSONObject(reqJson).optLong("after") } catch (_: Exception) { 0L }
                        val array = JSONArray()
                        var newest = after
                        val deadline = System.currentTimeMillis() + 50_000
                        synchronized(lock) {
                            while (true) {
                                // Entries are added only on a pass that then breaks, so rescanning
                                // after a wake-up adds no duplicates.
                                for ((ts, next) in messageQueue) {
                                    if (ts > after) { array.put(next); newest = maxOf(newest, ts) }
                                }
                                val left = deadline - System.currentTimeMillis()
                                if (array.length() > 0 || left <= 0) break
                                // wait releases lock so enqueueMessage can append and notify; a
                                // wake with nothing newer rescans and waits the remaining time.
                                lock.wait(left)
                            }
                            // If after is above every key issued here and the queue is empty, seq
                            // becomes lastTimestamp: after 5000 with lastTimestamp 1200 returns
                            // seq 1200, not 5000.
                            if (lastTimestamp < after && messageQueue.isEmpty()) newest = lastTimestamp
                        }
                        if (array.length() > 0) PrefsStore.log(Localizer.localize(
                                "Avvisi all'orologio (Wi-Fi diretto): ",
                                "Alerts to the watch (direct Wi-Fi): ",
                                "Avisos al reloj (Wi-Fi directo): ",
                                "Alertes vers la montre (Wi-Fi direct) : ",
                                "Avisos para o relógio (Wi-Fi direto): ",
                                "Avisos para o relógio (Wi-Fi direto): ",
                                "Известия към часовника (директен Wi-Fi): ",
                                "Saate uyarılar (doğrudan Wi-Fi): ",
                                "Hinweise an die Uhr (direktes WLAN): ") + array.length())
                        // seq is the largest key sent, or after when none was sent.
                        JSONObject().put("seq", newest).put("items", array).put("ora", lastTimestamp).toString()
                    } else {
                        val start = System.currentTimeMillis()
                        // runBlocking holds this connection's thread until the handler finishes.
                        val response = runBlocking { service.handleRequest(reqJson) }
                        val hahaText = try { JSONObject(reqJson).optString("op") } catch (_: Exception) { "" }
                        val ms = System.currentTimeMillis() - start
                        // The listed ops are not logged; 1234 ms becomes 1234 / 100 = 12, then 12
                        // / 10.0 = 1.2 s.
                        if (hahaText != "rapidi" && hahaText != "sveglia" && hahaText != "list" && hahaText != "diag_orologio") PrefsStore.log(Localizer.localize(
                                "Richiesta dall'orologio (Wi-Fi diretto): ",
                                "Request from the watch (direct Wi-Fi): ",
                                "Petición del reloj (Wi-Fi directo): ",
                                "Demande de la montre (Wi-Fi direct) : ",
                                "Pedido do relógio (Wi-Fi direto): ",
                                "Solicitação do relógio (Wi-Fi direto): ",
                                "Заявка от часовника (директен Wi-Fi): ",
                                "Saatten istek (doğrudan Wi-Fi): ",
                                "Anfrage von der Uhr (direktes WLAN): ") + hahaText + " in " + ms / 100 / 10.0 + " s")
                        response
                    }
                    val out = respJson.toByteArray(Charsets.UTF_8)
                    writeResponse(s, 200, "e:" + Base64.encodeToString(VoiceCrypto.encrypt(out, secret), Base64.NO_WRAP))
                } catch (_: Exception) {
                    // una connessione andata male non deve spegnere il ponte
                }
            }
    }

    fun start(service: PonteService) {
        if (serverSocket != null) return
        try {
            // Port 8766 with a backlog of 32 pending connections; the "ponte.lan" setting (tests, host)
            // keeps it on one address, e.g. 127.0.0.1.
            val sock = ServerSocket(8766, 32, System.getProperty("ponte.lan")?.let { java.net.InetAddress.getByName(it) })
            serverSocket = sock
            thread(isDaemon = true, name = "ponte-lan") {
                acceptLoop(sock, service)
            }
        } catch (e: Exception) {
            // A failed bind, such as a port already in use, leaves serverSocket null, so a later
            // start can try again.
            PrefsStore.log(Localizer.localize(
                "Collegamento diretto in Wi-Fi non disponibile",
                "Direct Wi-Fi link not available",
                "Conexión directa por Wi-Fi no disponible",
                "Lien Wi-Fi direct non disponible",
                "Ligação Wi-Fi direta não disponível",
                "Conexão Wi-Fi direta não disponível",
                "Директната Wi-Fi връзка не е налична",
                "Doğrudan Wi-Fi bağlantısı kullanılamıyor",
                "Direkte WLAN-Verbindung nicht verfügbar") + ": " + e.message)
        }
    }

    fun stop() {
        // Connections already being served keep running on their own threads.
        try { serverSocket?.close() } catch (_: Exception) {}
        // Cleared even when close threw, so start can bind again.
        serverSocket = null
    }
}

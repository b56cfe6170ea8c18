package it.gemini.ponte

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlin.io.use
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Collegamento diretto da un'altra app del telefono su 127.0.0.1:8765: una richiesta
 * HTTP per connessione, con risposta JSON.
 */
object LocalSocketBridge {
    @Volatile private var serverSocket: ServerSocket? = null
    /** Il cambio di codice si annuncia nel registro una sola volta. */
    @Volatile private var notified = false

    /** Avvia il server locale, se non è già attivo. */
    fun start(service: PonteService) {
        if (serverSocket != null) return
        val ss = try {
            ServerSocket(8765, 16, InetAddress.getByName("127.0.0.1"))
        } catch (e: Exception) {
            PrefsStore.log(Localizer.localize("Collegamento diretto non disponibile", "Direct link not available", "Conexión directa no disponible", "Lien direct non disponible", "Ligação direta não disponível", "Conexão direta não disponível", "Директната връзка не е налична", "Doğrudan bağlantı kullanılamıyor", "Direkte Verbindung nicht verfügbar") + ": " + e.message)
            return
        }
        serverSocket = ss
        thread(name = "ponte-locale", isDaemon = true) {
            while (!ss.isClosed) {
                val client = try { ss.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { handleSocket(service, client) }
            }
        }
    }

    fun stop() {
        try { serverSocket?.close() } catch (_: Exception) {}
        serverSocket = null
    }

    /** Una richiesta con una risposta e poi chiude la connessione. */
    private fun handleSocket(service: PonteService, socket: Socket) {
        socket.use { s ->
            try {
                s.soTimeout = 30_000
                val input = BufferedInputStream(s.getInputStream())
                // Si legge fino a fine testata (\r\n\r\n) a byte singoli, tampone da 16 KiB,
                // se non arriva mai è un'applicazione sbagliata che non è un vero HTTP/1.1.
                val head = ByteArrayOutputStream()
                var tail = 0
                while (true) {
                    val b = input.read()
                    if (b < 0) return@use
                    head.write(b)
                    tail = (tail shl 8) or b
                    if (tail == 0x0D0A0D0A) break
                    if (head.size() > 16 * 1024) return@use
                }
                val lines = head.toString("UTF-8").split("\r\n")
                val requestLine = lines.firstOrNull() ?: return@use
                val length = lines.firstOrNull { it.lowercase().startsWith("content-length:") }
                    ?.substringAfter(":")?.trim()?.toIntOrNull() ?: 0
                if (length < 0) return@use
                // Una lettura sola può restituire meno del richiesto: si continua
                // finché non c'è tutto.
                val bodyBytes = ByteArrayOutputStream()
                val chunk = ByteArray(8192)
                var read = 0
                while (read < length) {
                    val n = input.read(chunk, 0, minOf(chunk.size, length - read))
                    if (n < 0) break
                    bodyBytes.write(chunk, 0, n)
                    read += n
                }
                val body = bodyBytes.toString("UTF-8")
                val response = when {
                    // GET: semplice risposta di controllo.
                    requestLine.startsWith("GET") ->
                        JSONObject().put("ok", true).put("ponte", 1).toString()
                    else -> {
                        val parsed = try { JSONObject(body) } catch (e: Exception) { null }
                        val prev = PrefsStore.topicPrev
                        when {
                            // Una richiesta col codice del canale precedente viene instradata sul
                            // canale attuale e il nuovo codice le viene restituito; l'avviso nel
                            // registro compare una volta sola.
                            parsed != null && prev.isNotEmpty()
                                    && parsed.optString("topic") == prev -> {
                                parsed.put("topic", PrefsStore.topic)
                                runBlocking { service.handleRequest(parsed.toString()) }
                                    .let { risposta ->
                                        if (!notified) {
                                            notified = true
                                            PrefsStore.log(Localizer.localize("Orologio con il codice del canale di prima: gli mando quello nuovo", "Watch with the previous channel code: sending it the new one", "Reloj con el código de canal anterior: le envío el nuevo", "Montre avec l'ancien code de canal : je lui envoie le nouveau", "Relógio com o código de canal anterior: a enviar-lhe o novo", "Relógio com o código de canal anterior: enviando o novo", "Часовник със стария код на канала: изпращам му новия", "Önceki kanal kodlu saat: ona yenisi gönderiliyor", "Uhr mit dem vorherigen Kanalcode: sende ihr den neuen"))
                                        }
                                        // Aggiunge il nuovo codice alla risposta, se questa è JSON.
                                        try {
                                            JSONObject(risposta)
                                                .put("nuovoCodice", PrefsStore.topic).toString()
                                        } catch (e: Exception) { risposta }
                                    }
                            }
                            parsed != null && parsed.optString("topic") == PrefsStore.topic ->
                                runBlocking { service.handleRequest(body) }
                            else -> JSONObject()
                                .put("ok", false).put("errore", "codice del canale diverso").toString()
                        }
                    }
                }
                val bytes = response.toByteArray(Charsets.UTF_8)
                val out = s.getOutputStream()
                out.write(("HTTP/1.1 200 OK\r\n" +
                    "Content-Type: application/json; charset=utf-8\r\n" +
                    "Content-Length: ${bytes.size}\r\n" +
                    "Connection: close\r\n\r\n").toByteArray(Charsets.UTF_8))
                out.write(bytes)
                out.flush()
            } catch (e: Exception) {
                PrefsStore.log(Localizer.localize("Collegamento diretto", "Direct link", "Conexión directa", "Lien direct", "Ligação direta", "Conexão direta", "Директна връзка", "Doğrudan bağlantı", "Direkte Verbindung") + ": " + e.message)
            }
        }
    }
}

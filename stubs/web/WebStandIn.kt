// Stands in for the web services the app calls that can't be reached here: Gemini generateContent,
// its models list and its Live socket (a WebSocket over TLS, on the same port), Groq chat completions,
// the Google sign-in's page and token exchange and the Assistant's Assist call, the Telegram Bot API, ntfy,
// GitHub issues, the news RSS searches (Google News, Bing News) with their article pages and photos,
// the Wikipedia API over a small data file (wikipedia.json beside this file), the OpenStreetMap tiles
// and the app's download site (a folder). An AI answer can't be given here, so Gemini, Groq, Live and
// the Assistant answer with a plain text; the rest is computed from the request. It listens on
// 127.0.0.1 only; pointApp() writes its address into the app's URL settings. Its TLS certificate is
// made at start for 127.0.0.1; trustingContext() is an SSLContext that trusts it.
package web

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import it.gemini.ponte.PrefsStore
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.json.JSONArray
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.PushbackInputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLEngineResult
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread
import kotlin.math.sin

/**
 * Serves every faked service through the one loopback port in base. A connection whose first byte
 * opens a TLS handshake gets the Live WebSocket, and any other is piped to an internal HttpServer,
 * whose route() picks a handler by path and method. Handlers run on pool threads and share
 * in-memory state under locks: ntfy topics, uploaded files, issues, queued Telegram updates and
 * sent messages, and issued access tokens. start() has to run before trustingContext(), because
 * the certificate that context trusts is only made there. Nothing is written to disk, so all state
 * lives only as long as this object.
 */
class WebStandIn(private val dataDir: File = File("stubs/web")) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 32)
    /** The port the app is given: a TLS connection goes to the Live socket, anything else to [server]. */
    private val front = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val base: String get() = "http://127.0.0.1:${front.localPort}"
    private val keyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }

    /** The plain answer given where a model would answer. */
    val aiAnswer = "Risposta del servizio sostitutivo: qui non c'è un modello di IA."

    private val ntfy = HashMap<String, MutableList<JSONObject>>()  // topic -> messages, under lock
    private val files = HashMap<String, ByteArray>()
    /** The download site's folder (versioni.json and the APKs), served under /scaricamenti/. */
    var downloads: File? = null
    private val issues = ArrayList<JSONObject>()
    private var telegramId = 0
    /** Bot API updates not yet fetched (seedUpdates), and what the bots sent (sendMessage). */
    private val updates = ArrayList<JSONObject>()
    val telegramSent = ArrayList<JSONObject>()
    private val accessTokens = HashSet<String>()

    fun start(): WebStandIn {
        System.setProperty("java.awt.headless", "true")
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "web-stand-in").apply { isDaemon = true } }
        server.createContext("/") { ex -> try { route(ex) } catch (e: Exception) { send(ex, 500, "text/plain", (e.message ?: "").toByteArray()) } finally { ex.close() } }
        server.start()
        certificate()
        val tls = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, CharArray(0)) }.keyManagers, null, null)
        }
        thread(isDaemon = true, name = "web-stand-in-port") {
            while (!front.isClosed) {
                val s = try { front.accept() } catch (e: Exception) { break }
                thread(isDaemon = true, name = "web-stand-in-conn") {
                    runCatching {
                        val input = PushbackInputStream(s.getInputStream(), 1)
                        val first = input.read()
                        if (first < 0) return@runCatching s.close()
                        input.unread(first)
                        // 0x16: a TLS handshake record.
                        if (first == 0x16) s.use { Tls(tls.createSSLEngine(), input, s.getOutputStream()).let { t -> live(t.input, t.output) } }
                        else relay(s, input)
                    }
                }
            }
        }
        return this
    }

    /** Points every web service setting of the app at this server. */
    fun pointApp() = listOf("urlGemini", "urlGroq", "urlTelegram", "urlNtfy", "urlGithub", "urlGoogleNews",
        "urlBingNews", "urlWikipedia", "urlTile", "urlOauth", "urlAccounts", "urlAssistant").forEach { PrefsStore.saveStr(it, base) }

    override fun close() { front.close(); server.stop(0) }

    /** A self-signed certificate for 127.0.0.1 (a P-256 key, valid for a day), kept in [keyStore]. */
    private fun certificate() {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val name = X500Name("CN=127.0.0.1")
        val now = System.currentTimeMillis()
        val holder = JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), Date(now - 3_600_000), Date(now + 86_400_000), name, keys.public)
            .addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1")))
            .build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private))
        keyStore.setKeyEntry("web", keys.private, CharArray(0), arrayOf(JcaX509CertificateConverter().getCertificate(holder)))
    }

    /** An SSLContext that trusts this server's certificate (a server must show that very certificate). */
    fun trustingContext(): SSLContext = SSLContext.getInstance("TLS").apply {
        val cert = keyStore.getCertificate("web") as X509Certificate
        init(null, arrayOf(object : X509TrustManager {
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                if (chain.firstOrNull() != cert) throw CertificateException("not the web stand-in's certificate")
            }
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw CertificateException("no client certificates")
            override fun getAcceptedIssuers() = arrayOf(cert)
        }), null)
    }

    /** TLS (server side) over a connection whose bytes come from [rawIn] and go to [rawOut]. */
    private class Tls(private val engine: SSLEngine, private val rawIn: InputStream, private val rawOut: OutputStream) {
        private val netIn = ByteBuffer.allocate(engine.session.packetBufferSize).flip() as ByteBuffer
        private val appIn = ByteBuffer.allocate(engine.session.applicationBufferSize).flip() as ByteBuffer
        private val netOut = ByteBuffer.allocate(engine.session.packetBufferSize)

        init { engine.useClientMode = false; engine.beginHandshake(); handshake() }

        private fun handshake() {
            while (true) when (engine.handshakeStatus) {
                SSLEngineResult.HandshakeStatus.NEED_WRAP -> wrap(ByteBuffer.allocate(0))
                SSLEngineResult.HandshakeStatus.NEED_UNWRAP, SSLEngineResult.HandshakeStatus.NEED_UNWRAP_AGAIN -> if (!unwrap()) throw EOFException()
                SSLEngineResult.HandshakeStatus.NEED_TASK -> while (true) (engine.delegatedTask ?: break).run()
                else -> return
            }
        }

        private fun wrap(src: ByteBuffer) = synchronized(netOut) {
            do {
                netOut.clear()
                val r = engine.wrap(src, netOut)
                rawOut.write(netOut.array(), 0, netOut.position())
            } while (src.hasRemaining() && r.status == SSLEngineResult.Status.OK)
            rawOut.flush()
        }

        /** Unwraps one record into appIn; false at the end of the connection. */
        private fun unwrap(): Boolean {
            appIn.compact()
            try {
                while (true) {
                    val r = engine.unwrap(netIn, appIn)
                    when (r.status) {
                        SSLEngineResult.Status.BUFFER_UNDERFLOW -> {
                            netIn.compact()
                            val n = rawIn.read(netIn.array(), netIn.position(), netIn.remaining())
                            netIn.flip()
                            if (n < 0) return false
                            netIn.limit(netIn.limit() + n)
                        }
                        SSLEngineResult.Status.OK -> return true
                        else -> return false
                    }
                }
            } finally { appIn.flip() }
        }

        val input = object : InputStream() {
            override fun read(): Int = ByteArray(1).let { if (read(it, 0, 1) < 0) -1 else it[0].toInt() and 0xFF }
            override fun read(b: ByteArray, off: Int, len: Int): Int {
                while (!appIn.hasRemaining()) {
                    if (!unwrap()) return -1
                    if (engine.handshakeStatus != SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) handshake()
                }
                val n = minOf(len, appIn.remaining())
                appIn.get(b, off, n)
                return n
            }
        }

        val output = object : OutputStream() {
            override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)
            override fun write(b: ByteArray, off: Int, len: Int) = wrap(ByteBuffer.wrap(b, off, len))
        }
    }

    /** Plain HTTP: the bytes go to the HTTP server and back. */
    private fun relay(s: Socket, input: InputStream) {
        val inner = Socket(InetAddress.getLoopbackAddress(), server.address.port)
        fun pipe(from: InputStream, to: OutputStream, then: () -> Unit) = thread(isDaemon = true) {
            runCatching { from.copyTo(to) }; runCatching(then)
        }
        pipe(inner.getInputStream(), s.getOutputStream()) { s.close() }
        pipe(input, inner.getOutputStream()) { inner.shutdownOutput() }
    }

    /** Queues Bot API updates (a JSON list of Update objects; update_id is given in order). */
    fun seedUpdates(file: File) = synchronized(updates) {
        val list = JSONArray(file.readText())
        for (i in 0 until list.length()) updates.add(list.getJSONObject(i).put("update_id", 1000 + i))
    }

    /** True when every queued update has been fetched and acknowledged (a later offset asked). */
    fun updatesTaken(): Boolean = synchronized(updates) { updates.isEmpty() }

    // Gemini Live (BidiGenerateContent) over a WebSocket: the handshake, then one JSON message a frame.
    private fun live(from: InputStream, out: OutputStream) { run {
        val input = DataInputStream(from)
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) { val b = input.read(); if (b < 0) return; head.append(b.toChar()) }
        val lines = head.lines()
        val key = lines.firstOrNull { it.lowercase().startsWith("sec-websocket-key:") }?.substringAfter(':')?.trim()
        val target = lines.first().split(' ').getOrElse(1) { "" }
        val apiKey = query(target.substringAfter('?', ""))["key"]
        // Any non-blank key in the query is accepted, whereas the real Live endpoint rejects a key
        // it does not know.
        if (key == null || !target.startsWith("/ws/google.ai.generativelanguage.") || apiKey.isNullOrBlank()) {
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray()); return
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        fun frame(opcode: Int, payload: ByteArray) {
            val f = ByteArrayOutputStream()
            f.write(0x80 or opcode)
            when {
                payload.size < 126 -> f.write(payload.size)
                payload.size < 65536 -> { f.write(126); f.write(payload.size shr 8); f.write(payload.size and 0xFF) }
                else -> { f.write(127); for (i in 7 downTo 0) f.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
            }
            f.write(payload)
            out.write(f.toByteArray())
        }
        fun sendJson(o: JSONObject) = frame(1, o.toString().toByteArray())
        var audioBytes = 0
        val message = ByteArrayOutputStream()
        while (true) {
            val b0 = input.read(); val b1 = input.read()
            if (b0 < 0 || b1 < 0) return
            var len = (b1 and 0x7F).toLong()
            if (len == 126L) len = input.readUnsignedShort().toLong() else if (len == 127L) len = input.readLong()
            val mask = if (b1 and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
            val payload = ByteArray(len.toInt()).also { input.readFully(it) }
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i and 3].toInt()).toByte()
            when (b0 and 0x0F) {
                0x8 -> { frame(0x8, payload.take(2).toByteArray()); return }
                0x9 -> { frame(0xA, payload); continue }
                0xA -> continue
            }
            message.write(payload)
            if (b0 and 0x80 == 0) continue
            val msg = JSONObject(message.toString("UTF-8")).also { message.reset() }
            val realtime = msg.optJSONObject("realtimeInput")
            when {
                msg.has("setup") -> sendJson(JSONObject().put("setupComplete", JSONObject()))
                realtime?.has("activityStart") == true -> audioBytes = 0
                realtime?.has("audio") == true -> audioBytes += Base64.getDecoder().decode(realtime.getJSONObject("audio").optString("data")).size
                // One turn for each input: the end of the user's speech, a tool result, a closed text turn.
                realtime?.has("activityEnd") == true || msg.has("toolResponse") ||
                    msg.optJSONObject("clientContent")?.optBoolean("turnComplete") == true -> {
                    // The input transcription is made up from the byte count, unlike Gemini, which
                    // transcribes the speech. It counts 32 bytes a millisecond (16 kHz, 16-bit
                    // mono), so 64,000 bytes of audio read as 2000 ms.
                    if (realtime != null) sendJson(JSONObject().put("serverContent", JSONObject()
                        .put("inputTranscription", JSONObject().put("text", "(${audioBytes / 32} ms di audio)"))))
                    sendJson(JSONObject().put("serverContent", JSONObject().put("outputTranscription", JSONObject().put("text", aiAnswer))))
                    sendJson(JSONObject().put("serverContent", JSONObject().put("modelTurn", JSONObject().put("parts", JSONArray()
                        .put(JSONObject().put("inlineData", JSONObject().put("mimeType", "audio/pcm;rate=24000").put("data", tone(24000, 300))))))))
                    sendJson(JSONObject().put("serverContent", JSONObject().put("turnComplete", true)))
                }
            }
        }
    } }

    /** [ms] of a 440 Hz tone, 16-bit little-endian PCM at [rate], in Base64. */
    private fun tone(rate: Int, ms: Int): String {
        val n = rate * ms / 1000
        val pcm = ByteArray(n * 2)
        for (i in 0 until n) { val v = (sin(2 * Math.PI * 440 * i / rate) * 6000).toInt(); pcm[2 * i] = v.toByte(); pcm[2 * i + 1] = (v shr 8).toByte() }
        return Base64.getEncoder().encodeToString(pcm)
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val q = query(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes()
        val m = ex.requestMethod
        when {
            path.startsWith("/v1beta/models/") && path.endsWith(":generateContent") -> gemini(ex, JSONObject(String(body)))
            path == "/v1beta/models" -> geminiModels(ex)
            path == "/token" && m == "POST" -> oauthToken(ex, query(String(body)))
            // The sign-in page: approved at once, back to the app's redirect with a code that /token accepts.
            path == "/o/oauth2/v2/auth" -> { ex.responseHeaders.add("Location", q["redirect_uri"] + "?code=4/standin&state=" + enc(q["state"].orEmpty())); send(ex, 302, "text/plain", ByteArray(0)) }
            path == "/google.assistant.embedded.v1alpha2.EmbeddedAssistant/Assist" -> assist(ex, body)
            path == "/openai/v1/chat/completions" -> groq(ex, JSONObject(String(body)))
            path.startsWith("/bot") -> telegram(ex, path.removePrefix("/bot"), if (body.isEmpty()) JSONObject() else JSONObject(String(body)))
            path.startsWith("/repos/") -> github(ex, m, path.split('/').drop(4), q, body)
            path == "/rss/search" || path == "/news/search" -> rss(ex, q["q"].orEmpty().replace(" when:7d", ""))
            path.startsWith("/articolo/") -> article(ex, path.substringAfterLast('/'), q["q"].orEmpty())
            path.startsWith("/foto/") -> send(ex, 200, "image/jpeg", picture(800, 450, path + q["q"], q["q"].orEmpty(), "jpg"))
            path == "/w/api.php" -> wikipedia(ex, q)
            path.startsWith("/wiki/img/") -> send(ex, 200, "image/jpeg",
                picture(q["w"]?.toIntOrNull() ?: 640, (q["w"]?.toIntOrNull() ?: 640) * 3 / 4, path, dec(path.substringAfterLast('/')), "jpg"))
            path.startsWith("/scaricamenti/") && downloads != null -> File(downloads, path.substringAfterLast('/')).takeIf { it.isFile }
                ?.let { send(ex, 200, "application/octet-stream", it.readBytes()) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
            path.startsWith("/file/") -> synchronized(this) { files[path.removePrefix("/file/")] }
                ?.let { send(ex, 200, "application/octet-stream", it) } ?: send(ex, 404, "text/plain", ByteArray(0))
            Regex("/(\\d+)/(\\d+)/(\\d+)\\.png").matches(path) -> tile(ex, path)
            Regex("/[\\w-]{1,64}/json").matches(path) -> ntfySubscribe(ex, path.split('/')[1], q["since"])
            Regex("/[\\w-]{1,64}").matches(path) && (m == "POST" || m == "PUT") -> ntfyPublish(ex, path.substring(1), body)
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun gemini(ex: HttpExchange, req: JSONObject) {
        // Only the header is looked at: any non-blank key passes, and a key given only as the key=
        // query parameter, which Gemini also accepts, gets 403 here.
        if (ex.requestHeaders.getFirst("x-goog-api-key").isNullOrBlank())
            return json(ex, 403, JSONObject().put("error", JSONObject().put("code", 403).put("status", "PERMISSION_DENIED")
                .put("message", "Method doesn't allow unregistered callers. Please use an API key.")))
        val prompt = req.optJSONArray("contents")?.optJSONObject(0)?.optJSONArray("parts")?.optJSONObject(0)?.optString("text").orEmpty()
        // A prompt that merely mentions JSON also gets the JSON form, a switch found only in this
        // stub; either way the content is the fixed answer.
        val wantsJson = req.optJSONObject("generationConfig")?.optString("responseMimeType") == "application/json" || prompt.contains("JSON")
        json(ex, 200, JSONObject().put("candidates", JSONArray().put(JSONObject().put("finishReason", "STOP")
            .put("content", JSONObject().put("role", "model").put("parts", JSONArray().put(JSONObject().put("text", answer(wantsJson))))))))
    }

    /** The models a key may use, with their generation methods (one of them has the Live method). */
    private fun geminiModels(ex: HttpExchange) {
        if (ex.requestHeaders.getFirst("x-goog-api-key").isNullOrBlank())
            return json(ex, 403, JSONObject().put("error", JSONObject().put("code", 403).put("status", "PERMISSION_DENIED")
                .put("message", "Method doesn't allow unregistered callers. Please use an API key.")))
        fun model(name: String, vararg methods: String) = JSONObject().put("name", "models/$name").put("supportedGenerationMethods", JSONArray(methods))
        // A fixed list in one page with no nextPageToken, the same for every key.
        json(ex, 200, JSONObject().put("models", JSONArray()
            .put(model("gemini-3.8-flash", "generateContent", "countTokens"))
            .put(model("gemini-3.5-flash-lite", "generateContent", "countTokens"))
            .put(model("gemini-3.8-flash-live", "bidiGenerateContent"))))
    }

    /** The sign-in's token exchange: an authorization code or a refresh token gives a new access token. */
    private fun oauthToken(ex: HttpExchange, form: Map<String, String>) {
        val grant = form["grant_type"]
        // Any non-blank code or refresh token is accepted, and client_id, client_secret and
        // redirect_uri are not checked; Google's endpoint answers invalid_grant for a code it did
        // not issue.
        val given = if (grant == "refresh_token") form["refresh_token"] else if (grant == "authorization_code") form["code"] else null
        if (given.isNullOrBlank()) return json(ex, 400, JSONObject().put("error", "invalid_grant").put("error_description", "Bad Request"))
        val token = "ya29." + java.util.UUID.randomUUID().toString().replace("-", "")
        synchronized(this) { accessTokens.add(token) }
        val reply = JSONObject().put("access_token", token).put("expires_in", 3599).put("token_type", "Bearer")
        if (grant == "authorization_code") reply.put("refresh_token", "1//" + java.util.UUID.randomUUID().toString().replace("-", ""))
        json(ex, 200, reply)
    }

    /**
     * The Assistant's Assist call (gRPC, one request message): with a token from /token it answers one
     * message whose dialog text (field 5, text 1) is the plain answer; the question is field 1, text 6.
     */
    private fun assist(ex: HttpExchange, body: ByteArray) {
        val token = ex.requestHeaders.getFirst("authorization").orEmpty().removePrefix("Bearer ")
        if (synchronized(this) { token !in accessTokens }) {
            ex.responseHeaders.add("grpc-status", "16"); ex.responseHeaders.add("grpc-message", "Request had invalid authentication credentials.")
            return send(ex, 200, "application/grpc", ByteArray(0))
        }
        val question = proto(proto(body.copyOfRange(5, body.size))[1] ?: ByteArray(0))[6]?.toString(Charsets.UTF_8).orEmpty()
        val text = protoField(1, "$aiAnswer ($question)".toByteArray())
        val message = protoField(5, text)
        val frame = ByteArray(5 + message.size)
        for (i in 0 until 4) frame[1 + i] = (message.size shr (8 * (3 - i))).toByte()
        System.arraycopy(message, 0, frame, 5, message.size)
        ex.responseHeaders.add("grpc-status", "0")
        send(ex, 200, "application/grpc", frame)
    }

    /** The length-delimited fields of a protobuf message, by number (the last of each). */
    private fun proto(b: ByteArray): Map<Int, ByteArray> {
        val out = HashMap<Int, ByteArray>()
        var i = 0
        fun varint(): Long { var r = 0L; var sh = 0; while (true) { val x = b[i++].toInt(); r = r or ((x and 0x7F).toLong() shl sh); if (x and 0x80 == 0) return r; sh += 7 } }
        while (i < b.size) {
            val tag = varint()
            when ((tag and 7).toInt()) {
                0 -> varint()
                1 -> i += 8
                5 -> i += 4
                2 -> { val n = varint().toInt(); out[(tag ushr 3).toInt()] = b.copyOfRange(i, i + n); i += n }
                else -> return out
            }
        }
        return out
    }

    private fun protoField(field: Int, value: ByteArray): ByteArray {
        val o = ByteArrayOutputStream()
        fun varint(v: Int) { var x = v; while (x >= 0x80) { o.write(x and 0x7F or 0x80); x = x ushr 7 }; o.write(x) }
        varint(field shl 3 or 2); varint(value.size); o.write(value)
        return o.toByteArray()
    }

    private fun groq(ex: HttpExchange, req: JSONObject) {
        // Any non-empty token after "Bearer" passes, whereas Groq answers 401 invalid_api_key for
        // a key it does not know.
        if (ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").isBlank())
            return json(ex, 401, JSONObject().put("error", JSONObject().put("message", "Invalid API Key").put("code", "invalid_api_key")))
        val wantsJson = req.optJSONObject("response_format")?.optString("type") == "json_object"
        json(ex, 200, JSONObject().put("model", req.optString("model")).put("choices", JSONArray().put(JSONObject().put("index", 0)
            .put("finish_reason", "stop").put("message", JSONObject().put("role", "assistant").put("content", answer(wantsJson))))))
    }

    private fun answer(wantsJson: Boolean) = if (wantsJson) JSONObject().put("risposta", aiAnswer).toString() else aiAnswer

    private fun telegram(ex: HttpExchange, rest: String, req: JSONObject) {
        val token = rest.substringBefore('/')
        val method = rest.substringAfter('/', "")
        // Any token is taken, so every bot shares one update queue and one sent list, while the
        // Bot API answers 401 for an unknown token.
        if (token.isBlank() || method.isBlank())
            return json(ex, 404, JSONObject().put("ok", false).put("error_code", 404).put("description", "Not Found"))
        val result: Any = when (method) {
            // The queued updates from the offset on; with none, the long poll waits a little and returns none.
            "getUpdates" -> {
                val offset = req.optLong("offset", 0)
                val fresh = synchronized(updates) { updates.removeAll { it.getLong("update_id") < offset }; updates.toList() }
                // The wait is capped at 2 seconds whatever timeout asks, while the Bot API holds a
                // long poll for the full timeout. For example, timeout=50 with nothing queued
                // returns an empty list after 2 s.
                if (fresh.isEmpty()) Thread.sleep(req.optLong("timeout", 0).coerceAtMost(2) * 1000)
                JSONArray(fresh)
            }
            "sendMessage" -> JSONObject().put("message_id", synchronized(this) { ++telegramId })
                .put("date", System.currentTimeMillis() / 1000).put("text", req.optString("text"))
                .put("chat", JSONObject().put("id", req.opt("chat_id")))
                .also { synchronized(telegramSent) { telegramSent.add(it) } }
            else -> true
        }
        json(ex, 200, JSONObject().put("ok", true).put("result", result))
    }

    private fun github(ex: HttpExchange, m: String, rest: List<String>, q: Map<String, String>, body: ByteArray) {
        // Any Authorization header passes, and the owner and repository are dropped from the path,
        // so every repository shares one issue list numbered from 1. GitHub checks the token and
        // keeps issues per repository.
        if (ex.requestHeaders.getFirst("Authorization").isNullOrBlank())
            return json(ex, 401, JSONObject().put("message", "Requires authentication"))
        if (rest.firstOrNull() != "issues") return send(ex, 404, "application/json", "{\"message\":\"Not Found\"}".toByteArray())
        val number = rest.getOrNull(1)?.toIntOrNull()
        synchronized(this) {
            if (number == null && m == "POST") {
                val req = JSONObject(String(body))
                val issue = JSONObject().put("number", issues.size + 1).put("state", "open").put("title", req.optString("title"))
                    .put("body", req.optString("body")).put("labels", req.optJSONArray("labels") ?: JSONArray())
                    .put("created_at", java.time.Instant.now().toString())
                issues.add(issue)
                return json(ex, 201, issue)
            }
            if (number == null) {
                val state = q["state"] ?: "open"
                // per_page is not capped here, whereas GitHub caps it at 100. For example, page=2
                // with per_page=30 skips the first 30 matching issues.
                val per = q["per_page"]?.toIntOrNull() ?: 30
                val page = q["page"]?.toIntOrNull() ?: 1
                val list = issues.filter { state == "all" || it.optString("state") == state }.drop((page - 1) * per).take(per)
                return send(ex, 200, "application/json", JSONArray(list).toString().toByteArray())
            }
            val issue = issues.getOrNull(number - 1) ?: return send(ex, 404, "application/json", "{\"message\":\"Not Found\"}".toByteArray())
            // A PATCH copies every given key into the issue, with no check of which fields GitHub
            // lets a caller change.
            if (m == "PATCH") JSONObject(String(body)).let { p -> p.keys().forEach { issue.put(it, p.get(it)) } }
            json(ex, 200, issue)
        }
    }

    private fun ntfyPublish(ex: HttpExchange, topic: String, body: ByteArray) {
        val msg = JSONObject().put("id", java.util.UUID.randomUUID().toString().take(12)).put("time", System.currentTimeMillis() / 1000)
            .put("event", "message").put("topic", topic)
        val filename = ex.requestHeaders.getFirst("Filename")
        if (ex.requestMethod == "PUT" && filename != null) {
            synchronized(this) { files[msg.getString("id")] = body }
            msg.put("message", ex.requestHeaders.getFirst("Message").orEmpty())
                .put("attachment", JSONObject().put("name", filename).put("size", body.size).put("url", "$base/file/${msg.getString("id")}"))
        } else msg.put("message", String(body, Charsets.UTF_8))
        val lock = this as Object
        synchronized(lock) { ntfy.getOrPut(topic) { ArrayList() }.add(msg); lock.notifyAll() }
        json(ex, 200, msg)
    }

    /** Streams the topic's messages after [since] (a message id, a unix time or "all"), then new ones, for up to 2 minutes. */
    private fun ntfySubscribe(ex: HttpExchange, topic: String, since: String?) {
        ex.responseHeaders.add("Content-Type", "application/x-ndjson")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        fun line(o: JSONObject) { out.write((o.toString() + "\n").toByteArray()); out.flush() }
        line(JSONObject().put("event", "open").put("topic", topic).put("time", System.currentTimeMillis() / 1000))
        val lock = this as Object
        var sent = synchronized(lock) {
            val list = ntfy[topic].orEmpty()
            val fromId = list.indexOfFirst { it.optString("id") == since }
            when {
                since == null -> list.size
                since == "all" -> 0
                fromId >= 0 -> fromId + 1
                else -> list.count { it.optLong("time") < (since.toLongOrNull() ?: Long.MAX_VALUE) }
            }
        }
        // The stream ends after two minutes and sends no keepalive events, whereas an ntfy
        // subscription stays open until the client leaves.
        val end = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2)
        while (System.currentTimeMillis() < end) {
            val fresh = synchronized(lock) {
                val list = ntfy[topic].orEmpty()
                if (list.size <= sent) lock.wait(1000)
                list.drop(sent).also { sent = list.size }
            }
            fresh.forEach { line(it) }
        }
    }

    private fun rss(ex: HttpExchange, q: String) {
        // Every search gives exactly three made-up items named after the query. Their article
        // pages and photos are served by this server, not by any real feed.
        val items = (1..3).joinToString("") { n ->
            val qs = "?q=" + enc(q)
            "<item><title>${xml(q)}: notizia $n</title><link>$base/articolo/$n$qs</link>" +
                "<source url=\"$base\">Notizie di prova</source><News:Source>Notizie di prova</News:Source>" +
                "<News:Image>$base/foto/$n.jpg$qs</News:Image></item>"
        }
        send(ex, 200, "application/rss+xml", ("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>${xml(q)}</title>$items</channel></rss>").toByteArray())
    }

    private fun article(ex: HttpExchange, n: String, q: String) = send(ex, 200, "text/html; charset=utf-8",
        ("<html><head><title>${xml(q)}: notizia $n</title><meta property=\"og:image\" content=\"$base/foto/$n.jpg?q=${enc(q)}\"></head>" +
            "<body><h1>${xml(q)}</h1></body></html>").toByteArray())

    private fun wikipedia(ex: HttpExchange, q: Map<String, String>) {
        val pages = JSONArray(File(dataDir, "wikipedia.json").readText())
        val all = (0 until pages.length()).map { pages.getJSONObject(it) }
        val out = JSONArray()
        val size = (q["pithumbsize"] ?: q["iiurlwidth"])?.toIntOrNull() ?: 640
        fun imageUrl(file: String) = "$base/wiki/img/${enc(file)}?w=$size"
        fun info(img: JSONObject) = JSONObject().put("url", imageUrl(img.getString("file"))).put("thumburl", imageUrl(img.getString("file")))
            .put("mime", if (img.getString("file").endsWith(".svg")) "image/svg+xml" else "image/jpeg")
            .put("extmetadata", JSONObject().put("Artist", JSONObject().put("value", img.optString("artist")))
                .put("LicenseShortName", JSONObject().put("value", img.optString("license")))
                .apply { if (img.optBoolean("nonfree")) put("NonFree", JSONObject().put("value", "true")) })
        when {
            q["generator"] == "search" -> {
                // Ranking counts how many of the query's words of three or more letters appear in
                // a page's title or text, which is not Wikipedia's search. Pages with no such word
                // are left out.
                val words = q["gsrsearch"].orEmpty().lowercase().split(Regex("\\W+")).filter { it.length >= 3 }
                all.map { p -> p to words.count { (p.getString("title") + " " + p.optString("text")).lowercase().contains(it) } }
                    .filter { it.second > 0 }.sortedByDescending { it.second }.take(q["gsrlimit"]?.toIntOrNull() ?: 10)
                    .forEachIndexed { i, (p, _) ->
                        val main = p.getJSONArray("images").getJSONObject(0)
                        val page = JSONObject().put("ns", 0).put("title", p.getString("title")).put("index", i + 1)
                            .put("pageimage", main.getString("file"))
                        if (!main.optBoolean("nonfree")) page.put("thumbnail", JSONObject().put("source", imageUrl(main.getString("file"))))
                        out.put(page)
                    }
            }
            q["generator"] == "images" -> all.firstOrNull { it.getString("title") == q["titles"] }?.getJSONArray("images")?.let { imgs ->
                for (i in 0 until imgs.length()) imgs.getJSONObject(i).let { out.put(JSONObject().put("ns", 6)
                    .put("title", "File:" + it.getString("file").replace('_', ' ')).put("imageinfo", JSONArray().put(info(it)))) }
            }
            else -> all.flatMap { p -> (0 until p.getJSONArray("images").length()).map { p.getJSONArray("images").getJSONObject(it) } }
                .firstOrNull { "File:" + it.getString("file") == q["titles"]?.replace(' ', '_') }
                ?.let { out.put(JSONObject().put("ns", 6).put("title", q["titles"]).put("imageinfo", JSONArray().put(info(it)))) }
        }
        json(ex, 200, JSONObject().put("batchcomplete", true).put("query", JSONObject().put("pages", out)))
    }

    /** A map tile: land colour, a grid and the tile's coordinates written on it. */
    private fun tile(ex: HttpExchange, path: String) = send(ex, 200, "image/png", picture(256, 256, path, path.removeSuffix(".png").trim('/'), "png"))

    private fun picture(w: Int, h: Int, seed: String, text: String, format: String): ByteArray {
        val img = BufferedImage(w.coerceIn(16, 2048), h.coerceIn(16, 2048), BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.getHSBColor((seed.hashCode() and 0xFFFF) / 65535f, 0.35f, 0.9f)
        g.fillRect(0, 0, img.width, img.height)
        g.color = Color.GRAY
        for (i in 0 until img.width step 32) g.drawLine(i, 0, i, img.height)
        for (i in 0 until img.height step 32) g.drawLine(0, i, img.width, i)
        g.color = Color.BLACK
        g.drawString(text.take(60), 8, img.height / 2)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, format, it) }.toByteArray()
    }

    private fun json(ex: HttpExchange, code: Int, o: Any) = send(ex, code, "application/json; charset=utf-8", o.toString().toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}

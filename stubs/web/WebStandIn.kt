// Stands in for the web services the app calls that can't be reached here: Gemini generateContent,
// Groq chat completions, the Telegram Bot API, ntfy, GitHub issues, the news RSS searches (Google
// News, Bing News) with their article pages and photos, the Wikipedia API over a small data file
// (wikipedia.json beside this file), the OpenStreetMap tiles and the app's download site (a folder). An AI answer can't be given here, so
// Gemini and Groq answer with a plain text; the rest is computed from the request. It listens on
// 127.0.0.1 only; pointApp() writes its address into the app's URL settings.
package web

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import it.gemini.ponte.PrefsStore
import org.json.JSONArray
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class WebStandIn(private val dataDir: File = File("stubs/web")) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 32)
    val base: String get() = "http://127.0.0.1:${server.address.port}"

    /** The plain answer given where a model would answer. */
    val aiAnswer = "Risposta del servizio sostitutivo: qui non c'è un modello di IA."

    private val ntfy = HashMap<String, MutableList<JSONObject>>()  // topic -> messages, under lock
    private val files = HashMap<String, ByteArray>()
    /** The download site's folder (versioni.json and the APKs), served under /scaricamenti/. */
    var downloads: File? = null
    private val issues = ArrayList<JSONObject>()
    private var telegramId = 0

    fun start(): WebStandIn {
        System.setProperty("java.awt.headless", "true")
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "web-stand-in").apply { isDaemon = true } }
        server.createContext("/") { ex -> try { route(ex) } catch (e: Exception) { send(ex, 500, "text/plain", (e.message ?: "").toByteArray()) } finally { ex.close() } }
        server.start()
        return this
    }

    /** Points every web service setting of the app at this server. */
    fun pointApp() = listOf("urlGemini", "urlGroq", "urlTelegram", "urlNtfy", "urlGithub", "urlGoogleNews",
        "urlBingNews", "urlWikipedia", "urlTile").forEach { PrefsStore.saveStr(it, base) }

    override fun close() = server.stop(0)

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val q = query(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes()
        val m = ex.requestMethod
        when {
            path.startsWith("/v1beta/models/") && path.endsWith(":generateContent") -> gemini(ex, JSONObject(String(body)))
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
        if (ex.requestHeaders.getFirst("x-goog-api-key").isNullOrBlank())
            return json(ex, 403, JSONObject().put("error", JSONObject().put("code", 403).put("status", "PERMISSION_DENIED")
                .put("message", "Method doesn't allow unregistered callers. Please use an API key.")))
        val prompt = req.optJSONArray("contents")?.optJSONObject(0)?.optJSONArray("parts")?.optJSONObject(0)?.optString("text").orEmpty()
        val wantsJson = req.optJSONObject("generationConfig")?.optString("responseMimeType") == "application/json" || prompt.contains("JSON")
        json(ex, 200, JSONObject().put("candidates", JSONArray().put(JSONObject().put("finishReason", "STOP")
            .put("content", JSONObject().put("role", "model").put("parts", JSONArray().put(JSONObject().put("text", answer(wantsJson))))))))
    }

    private fun groq(ex: HttpExchange, req: JSONObject) {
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
        if (token.isBlank() || method.isBlank())
            return json(ex, 404, JSONObject().put("ok", false).put("error_code", 404).put("description", "Not Found"))
        val result: Any = when (method) {
            // Nothing is ever sent to the bot here: the long poll waits a little and returns no update.
            "getUpdates" -> { Thread.sleep(req.optLong("timeout", 0).coerceAtMost(2) * 1000); JSONArray() }
            "sendMessage" -> JSONObject().put("message_id", synchronized(this) { ++telegramId })
                .put("date", System.currentTimeMillis() / 1000).put("text", req.optString("text"))
                .put("chat", JSONObject().put("id", req.opt("chat_id")))
            else -> true
        }
        json(ex, 200, JSONObject().put("ok", true).put("result", result))
    }

    private fun github(ex: HttpExchange, m: String, rest: List<String>, q: Map<String, String>, body: ByteArray) {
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
                val per = q["per_page"]?.toIntOrNull() ?: 30
                val page = q["page"]?.toIntOrNull() ?: 1
                val list = issues.filter { state == "all" || it.optString("state") == state }.drop((page - 1) * per).take(per)
                return send(ex, 200, "application/json", JSONArray(list).toString().toByteArray())
            }
            val issue = issues.getOrNull(number - 1) ?: return send(ex, 404, "application/json", "{\"message\":\"Not Found\"}".toByteArray())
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

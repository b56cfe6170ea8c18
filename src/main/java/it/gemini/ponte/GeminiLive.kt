/*
 * Bridges a watch client to a Gemini Live WebSocket and converts the audio in both directions.
 * `open` checks the URL, adds the stored key if needed, checks for internet, replaces any session
 * with the same "s" id, then connects and sends the setup text. Server frames pass through
 * `transcodeAudio` and `resample`, which turn PCM into 16 kHz mu-law, and are pushed as "live"
 * messages. `send` turns watch mu-law into PCM and forwards it on the session's own executor.
 * `close`, `chiudiClient` and the socket's `onClose` remove the session from `sessioni`.
 */
package it.gemini.ponte

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/** Proxy Gemini Live per filo Bluetooth: trascodifica mu-law 16 kHz ↔ PCM16 lineare. */
object GeminiLive {
    /**
     * Per-session state; the three vars below are used only by `resample` and carry over from one
     * server chunk to the next.
     */
    private class Sessione(val id: String, val client: Any, val push: (JSONObject) -> Unit) {
        var inputRate = 24000
        /**
         * Fractional read position for the next chunk, measured in a sample array where index 0 is
         * the previous chunk's last sample; 1.0 starts at the first new sample.
         */
        var resampleRatio = 1.0
        var lastSample = 0
        /**
         * One thread per session, so frames from `send` reach the socket in the order they
         * arrived.
         */
        val exec: ExecutorService = Executors.newSingleThreadExecutor()
        var geminiClient: WebSocketClient? = null
    }

    /**
     * Keyed by the request's "s" id; both watch requests and socket callbacks modify it.
     */
    private val sessioni = ConcurrentHashMap<String, Sessione>()

    /**
     * Close errors are ignored so the executor is still shut down; tasks already queued may still
     * run afterwards.
     */
    private fun chiudi(session: Sessione) {
        try {
            session.geminiClient?.close()
        } catch (e: Exception) {
        }
        session.exec.shutdown()
    }

    fun chiudiClient(client: Any) {
        // Iterates over a copy so entries can be removed while looping; clients are compared by
        // reference, not by equals.
        sessioni.values.toList().forEach { session ->
            if (session.client === client) {
                sessioni.remove(session.id)
                chiudi(session)
            }
        }
    }

    /** Apre una sessione verso il WS Gemini Live e scrive l'esito in `reply`: {ok, err?, pn?}. */
    fun open(req: JSONObject, reply: JSONObject, client: Any, push: (JSONObject) -> Unit) {
        val id = req.optString("s")
        val d = req.optString("u")
        // Only this host prefix is accepted; any other address is refused before a socket is
        // opened.
        if (!d.startsWith("wss://generativelanguage.googleapis.com/")) {
            reply.put("ok", false).put("err", "indirizzo non consentito"); return
        }
        // Gemini Live vuole la chiave come query: l'orologio non deve contenerla per forza.
        val target = if (d.contains("key=")) d else {
            val key = PrefsStore.geminiKey.trim()
            if (key.isBlank()) {
                reply.put("ok", false).put("err", Localizer.localize(
                    "Nessuna chiave Gemini in Gateway", "No Gemini key in Gateway",
                    "Ninguna clave de Gemini en Gateway", "Aucune clé Gemini dans Gateway",
                    "Nenhuma chave Gemini no Gateway", "Nenhuma chave Gemini no Gateway",
                    "Няма ключ за Gemini в Gateway",
                    "Gateway'de Gemini anahtarı yok", "Kein Gemini-Schlüssel in Gateway"))
                return
            }
            d + (if (d.contains("?")) "&" else "?") + "key=$key"
        }
        if (!ConnectivityState2.isInternetAvailable()) {
            // This failure alone also sets "pn" to 0.
            reply.put("ok", false).put("pn", 0).put("err", Localizer.localize(
                "Il telefono non ha internet", "The phone has no internet",
                "El teléfono no tiene internet", "Le téléphone n'a pas Internet",
                "O telemóvel não tem internet", "O celular está sem internet",
                "Телефонът няма интернет",
                "Telefonun interneti yok", "Das Telefon hat kein Internet"))
            return
        }
        // An older session with the same id is closed before the new one is created.
        sessioni.remove(id)?.let(::chiudi)
        val session = Sessione(id, client, push)
        val ws = WebSocketClient()
        session.geminiClient = ws
        try {
            ws.connect(target, 10000, object : WebSocketClient.FrameListener {
                override fun onMessage(t: String) {
                    try {
                        // If transcoding throws, the frame is dropped without telling the watch.
                        push(JSONObject().put("id", 0).put("push", "live").put("s", id).put("m", transcodeAudio(session, t)))
                    } catch (e: Exception) {
                    }
                }
                override fun onClose(code: Int, reason: String?) {
                    sessioni.remove(id); session.exec.shutdown()
                    try {
                        // Tells the watch the session ended, with the close code and the reason
                        // ("" when null).
                        push(JSONObject().put("id", 0).put("push", "live").put("s", id).put("closed", code).put("reason", reason.orEmpty()))
                    } catch (e: Exception) {
                    }
                }
            })
            // The setup text goes out as soon as the socket connects, before any client audio is
            // sent.
            ws.sendText(req.optString("setup"))
        } catch (e: Exception) {
            // On a failed connect or setup, the socket is closed and the reply carries the
            // exception message, or the class name if there is none.
            ws.close()
            reply.put("ok", false).put("err", e.message ?: e.javaClass.simpleName); return
        }
        // The session is added only after setup succeeded, so until this point `send` ignores this
        // id.
        sessioni[id] = session
        PrefsStore.log(Localizer.localize(
            "Gemini Live per l'orologio via Bluetooth", "Gemini Live for the watch via Bluetooth",
            "Gemini Live para el reloj por Bluetooth", "Gemini Live pour la montre via Bluetooth",
            "Gemini Live para o relógio por Bluetooth", "Gemini Live para o relógio por Bluetooth",
            "Gemini Live за часовника през Bluetooth",
            "Bluetooth üzerinden saat için Gemini Live",
            "Gemini Live für die Uhr über Bluetooth"))
        ConnectivityState2.bluetoothSpeakerName().takeIf { it.isNotEmpty() }?.let {
            PrefsStore.log(Localizer.localize(
                "Il telefono sta suonando musica in Bluetooth su",
                "The phone is playing music over Bluetooth on",
                "El teléfono reproduce música por Bluetooth en",
                "Le téléphone joue de la musique en Bluetooth sur",
                "O telemóvel está a tocar música por Bluetooth em",
                "O celular está tocando música por Bluetooth em",
                "Телефонът пуска музика през Bluetooth на",
                "Telefon Bluetooth ile müzik çalıyor:",
                "Das Telefon spielt Musik über Bluetooth auf") + " " + it + ": " + Localizer.localize(
                "il Bluetooth con l'orologio può andare più lento",
                "the Bluetooth link with the watch may be slower",
                "el Bluetooth con el reloj puede ir más lento",
                "le Bluetooth avec la montre peut être plus lent",
                "o Bluetooth com o relógio pode ficar mais lento",
                "o Bluetooth com o relógio pode ficar mais lento",
                "Bluetooth връзката с часовника може да е по-бавна",
                "saatle Bluetooth bağlantısı yavaşlayabilir",
                "die Bluetooth-Verbindung zur Uhr kann langsamer sein"))
        }
        reply.put("ok", true)
    }

    fun send(req: JSONObject) {
        val id = req.optString("s")
        val session = sessioni[id] ?: return
        session.exec.execute {
            try {
                val sock = session.geminiClient ?: return@execute
                // When both "mu" and "t" are present, "mu" wins and "t" is ignored.
                if (req.has("mu")) {
                    val audio = MuLawCodec.decodeSamples(Base64.decode(req.optString("mu"), Base64.DEFAULT))
                    val b64 = Base64.encodeToString(audio, Base64.NO_WRAP)
                    // The JSON is built by hand; NO_WRAP base64 has no quotes or line breaks that
                    // would need escaping.
                    val out = "{\"realtimeInput\":{\"audio\":{\"mimeType\":\"audio/pcm;rate=16000\",\"data\":\"$b64\"}}}"
                    sock.sendText(out)
                    return@execute
                }
                sock.sendText(req.optString("t"))
            } catch (e: Exception) {
                PrefsStore.log("Gemini Live: ${e.message ?: e.javaClass.simpleName}")
            }
        }
    }

    fun close(req: JSONObject) {
        sessioni.remove(req.optString("s"))?.let(::chiudi)
    }

    /** Trascodifica i chunk audio PCM del server (qualsiasi sample rate, se manca
     *  24 kHz) in mu-law a 16 kHz prima di passarli all'orologio. */
    private fun transcodeAudio(session: Sessione, text: String): String {
        // Cheap text check so frames without inline data are forwarded without being parsed.
        if (!text.contains("inlineData")) return text
        val root = JSONObject(text)
        val parts = root.optJSONObject("serverContent")
            ?.optJSONObject("modelTurn")
            ?.optJSONArray("parts")
            ?: return text
        for (index in 0 until parts.length()) {
            val part = parts.optJSONObject(index) ?: continue
            val inline = part.optJSONObject("inlineData") ?: continue
            val mime = inline.optString("mimeType")
            if (!mime.startsWith("audio/pcm")) continue
            // "audio/pcm;rate=24000" gives 24000; when no rate is given, 24000 is assumed.
            val rate = Regex("rate=(\\d+)").find(mime)?.groupValues?.get(1)?.toIntOrNull() ?: 24000
            val pcm = Base64.decode(inline.optString("data"), Base64.DEFAULT)
            val out = resample(session, pcm, rate)
            inline.put("data", Base64.encodeToString(MuLawCodec.encodeSamples(out, 0, out.size), Base64.NO_WRAP))
            inline.put("mimeType", "audio/mulaw;rate=16000")
        }
        return root.toString()
    }

    /** Ricampionatore da `rate` a 16 kHz: filtro 1-2-1 e interpolazione lineare,
     *  con stato tra i chunk (ultimo campione e posizione frazionaria). */
    private fun resample(session: Sessione, bs: ByteArray, rate: Int): ByteArray {
        // 16 kHz input is returned unchanged and leaves the session state untouched.
        if (rate == 16000) return bs
        // A new input rate resets the carried position, because the old fraction was measured at
        // the old step.
        if (rate != session.inputRate) {
            session.inputRate = rate
            session.resampleRatio = 1.0
        }
        // Samples are 16-bit little-endian; an odd trailing byte is dropped.
        val count = bs.size / 2
        val seg = IntArray(count + 1)
        seg[0] = session.lastSample
        for (index in 0 until count) {
            // The low byte is masked and the high byte keeps its sign, so bytes 0x00,0xFF give
            // -256.
            seg[index + 1] = (bs[index * 2].toInt() and 0xff) or (bs[index * 2 + 1].toInt() shl 8)
        }
        // 1-2-1 smoothing that clamps at both ends; prev 100, here 200, next 0 gives (100+400+0)/4
        // = 125.
        val smooth = IntArray(count + 1) { index ->
            val prev = seg[maxOf(0, index - 1)]
            val here = seg[index]
            val next = seg[minOf(count, index + 1)]
            ((prev + here * 2 + next) / 4)
        }
        // 24 kHz input gives a step of 1.5, so three output samples come from every two input
        // samples.
        val step = rate / 16000.0
        val out = ByteArrayOutputStream(count * 2)
        var index = session.resampleRatio
        while (index <= count.toDouble()) {
            val lower = index.toInt()
            val fraction = index - lower
            val value =
                if (lower >= count) smooth[count]
                else (smooth[lower] * (1 - fraction) + smooth[lower + 1] * fraction).toInt()
            // Written as little-endian; only the low 16 bits of `value` are kept.
            out.write(value and 0xff)
            out.write((value shr 8) and 0xff)
            index += step
        }
        // Example: count 4, step 1.5, start 1.0 reads 1, 2.5 and 4, then stops at 5.5; it keeps
        // 1.5, because this chunk's sample 4 becomes the next chunk's index 0.
        session.resampleRatio = index - count
        // The raw last sample, not the smoothed one, becomes the next chunk's seg[0].
        session.lastSample = seg[count]
        return out.toByteArray()
    }

}

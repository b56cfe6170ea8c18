/*
 * Carries a voice request from the watch to a Gemini Live WebSocket session and hands back the
 * spoken answer as PCM, together with both transcripts. A request is decoded from Ogg/Opus to 16
 * kHz mono PCM. The session is then reused, or opened by picking a model, sending setup and
 * waiting for setupComplete. The audio is streamed between activityStart and activityEnd, and the
 * request waits in collectReply. The socket listener thread runs handleMessage, which fills the
 * shared transcripts and audio buffer and posts small events on eventQueue; collectReply consumes
 * these on the request thread and answers with a partial chunk, a tool call, the finished answer,
 * an interruption or an error. handleToolResult continues an answer after a tool call, and
 * pollReply fetches further chunks of an answer already in progress.
 */
package it.gemini.ponte

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Ponte tra l'orologio e la WebSocket Live di Gemini sul telefono.
 */
object GeminiLiveBridge {

    // Sessione Live corrente: la si riusa finché configurazione, chiave e durata lo permettono.
    private var liveSocket: WebSocketClient? = null

    /**
     * The listener thread sets this on setupComplete and clears it on close, while request threads
     * read it, so it is volatile; a session is reused only while it is true.
     */
    @Volatile
    private var connected = false
    /** Sistema + funzioni della sessione corrente: se cambiano, la sessione va ricreata
     * perché la configurazione si manda solo alla connessione. */
    private var lastSetupSignature = ""
    /** Chiave usata per aprire la sessione corrente: se l'utente la cambia, ricollega. */
    private var lastApiKey = ""
    /** Apertura della sessione o ultima risposta completa: oltre i 5 minuti si ricollega. */
    private var setupMillis = 0L
    /**
     * Name of the Live model chosen by fetchLiveModel; every reply echoes it as modello.
     */
    private var modelName = ""
    /**
     * Together with modelName this forms a one-day cache of the model choice (86_400_000 ms).
     */
    private var modelFetchMillis = 0L

    /**
     * Hands events from the socket listener thread to the request thread waiting in collectReply;
     * each entry carries its type in t: audio, tool, done, closed or abort.
     */
    private val eventQueue = LinkedBlockingQueue<JSONObject>()
    /**
     * Transcript of the user's speech: the listener thread appends to it and the request thread
     * reads it, so both sides lock on the builder itself.
     */
    private val inputTranscript = StringBuilder()
    /**
     * Transcript of the model's spoken answer, locked the same way; handleAudioRequest empties
     * both transcripts before each new request.
     */
    private val outputTranscript = StringBuilder()
    /**
     * Decoded PCM of the current answer, growing as audio parts arrive; sentPcmBytes marks how
     * much of it has already gone to the watch.
     */
    private val audioBuffer = ByteArrayOutputStream()
    /**
     * Output sample rate, taken from the rate= parameter of each audio part's mime type with 24000
     * as fallback; collectReply also uses it to turn primo seconds into bytes.
     */
    private var sampleRate = 24000
    /** Si parte con la ricerca Google; se la connessione fallisce, si prosegue senza. */
    private var searchEnabled = true
    /** Quando è arrivato il primo pezzo di voce: separa il ritardo di Gemini dal resto. */
    private var firstAudioMillis = 0L
    /**
     * Time just after the request audio was sent; the timing strings measure first voice and
     * completion from this point.
     */
    private var requestMillis = 0L
    /** Quanti byte di voce della risposta corrente sono già partiti verso l'orologio:
     * così, con l'invio a streaming, ogni blocco manda solo i pezzi nuovi. */
    @Volatile
    private var sentPcmBytes = 0
    /** Ogni "interrompi" la incrementa: l'attesa che la vede cambiare smette subito
     * (manda "interrotta"). */
    @Volatile
    private var abortCount = 0
    /** Gemini sta ancora rispondendo (turno aperto). */
    @Volatile
    private var modelTurnActive = false
    /** La risposta precedente è ancora in corso: i suoi messaggi si scartano finché non
     * arriva "interrupted" o "turnComplete". */
    @Volatile
    private var interruptPending = false

    /** Aspetta la risposta; con `max` > 0 risponde al più dopo quel tempo (tra 2 e 20 s)
     * con la voce arrivata fin lì. */
    @Synchronized
    fun pollReply(req: JSONObject, reply: JSONObject) = collectReply(
        reply, System.currentTimeMillis(), req.optDouble("primo", 0.0), req.optLong("max", 0)
    )

    /** Manda a Gemini il risultato di un'azione eseguita sul telefono e attende il seguito. */
    @Synchronized
    fun handleToolResult(req: JSONObject, reply: JSONObject) {
        val t0 = System.currentTimeMillis()
        // Timings of the continued answer start from the tool result, and firstAudioMillis is
        // cleared so that the next audio part sets it again.
        requestMillis = t0
        firstAudioMillis = 0L
        // A tool result is sent only on an existing session; without one the call fails instead of
        // connecting.
        val socket = liveSocket ?: throw Exception("Live non collegato")
        // The id and name echo the tool event that collectReply returned, and the watch's result
        // text goes back as response.result.
        socket.sendText(JSONObject().put("toolResponse", JSONObject().put("functionResponses", JSONArray().put(
            JSONObject()
                .put("id", req.optString("id"))
                .put("name", req.optString("nome", "azione_orologio"))
                .put("response", JSONObject().put("result", req.optString("risultato")))
        ))).toString())
        // Waits for the complete continuation with no time threshold, though a positive primo can
        // still split it into chunks.
        collectReply(reply, t0, req.optDouble("primo", 0.0), 0)
    }

    /** Apre la sessione se chiave, sistema o funzioni sono cambiati o se è scaduta. */
    @Synchronized
    fun ensureSession(req: JSONObject, reply: JSONObject) {
        // La chiave della richiesta vince su quella salvata.
        val chiave = (req.optString("chiave").takeIf { it.isNotBlank() }
            ?: PrefsStore.geminiKey).trim()
        // If the trimmed key is empty after trying both sources, the localized error goes back to
        // the caller and no connection is attempted.
        if (chiave.isEmpty()) throw Exception(
            it.gemini.ponte.Localizer.localize(
                "Nessuna chiave Gemini", "No Gemini key",
                "Ninguna clave de Gemini", "Aucune clé Gemini",
                "Nenhuma chave Gemini", "Nenhuma chave Gemini",
                "Няма ключ за Gemini", "Gemini anahtarı yok", "Kein Gemini-Schlüssel"
            )
        )
        val sistema = req.optString("sistema")
        val funzioni = req.optString("funzioni")
        val t0 = System.currentTimeMillis()
        // The session is reused only when it is open, the setup text (system plus functions) and
        // the key are unchanged, and the last setup or completed answer is at most 300_000 ms (5
        // minutes) old.
        val pronto = liveSocket != null && connected
            && sistema + funzioni == lastSetupSignature
            && chiave == lastApiKey
            && System.currentTimeMillis() - setupMillis <= 300_000
        if (!pronto) {
            // The voice defaults to Kore and only takes effect in a new setup.
            val voce = req.optString("voce", "Kore")
            connectWithFallback(chiave, sistema, voce, funzioni)
        }
        // aperto tells the caller whether a new session was opened; ms is how long the check and
        // any connection took.
        reply.put("ok", true).put("aperto", !pronto).put("ms", System.currentTimeMillis() - t0)
    }

    /** Interrompe l'attesa in corso e manda subito la nuova richiesta audio. */
    fun abortRequest(req: JSONObject, reply: JSONObject) {
        // This method is not synchronized, so it can run while another request holds the lock.
        // Raising the counter and queuing an abort event wakes that wait, which then returns
        // interrotta and frees the lock.
        abortCount++
        eventQueue.offer(JSONObject().put("t", "abort"))
        // Blocks on the object lock until the interrupted wait has returned, then sends the new
        // audio.
        handleAudioRequest(req, reply)
    }

    /** Richiesta audio: Opus→PCM 16 kHz, collegamento se serve, invio a Gemini Live e
     * attesa della risposta. */
    @Synchronized
    private fun handleAudioRequest(req: JSONObject, reply: JSONObject) {
        // t0, t1 and t2 split the elapsed time into decoding, connecting and sending for the tempi
        // field.
        val t0 = System.currentTimeMillis()
        // La chiave della richiesta vince su quella salvata.
        val chiave = (req.optString("chiave").takeIf { it.isNotBlank() }
            ?: PrefsStore.geminiKey).trim()
        if (chiave.isEmpty()) {
            throw Exception(
                it.gemini.ponte.Localizer.localize(
                    "Nessuna chiave Gemini", "No Gemini key",
                    "Ninguna clave de Gemini", "Aucune clé Gemini",
                    "Nenhuma chave Gemini", "Nenhuma chave Gemini",
                    "Няма ключ за Gemini", "Gemini anahtarı yok", "Kein Gemini-Schlüssel"
                )
            )
        }
        // The audio arrives in the audio field as Base64-encoded Ogg/Opus.
        val oggBytes = Base64.decode(req.optString("audio"), Base64.DEFAULT)
        val pcm16k = fromOpusToPcm16k(oggBytes)
        val t1 = System.currentTimeMillis()

        val sistema = req.optString("sistema")
        val funzioni = req.optString("funzioni")
        // Uses the same reuse rule as ensureSession.
        val pronto = liveSocket != null && connected
            && (sistema + funzioni) == lastSetupSignature
            && chiave == lastApiKey
            && System.currentTimeMillis() - setupMillis <= 300_000
        if (!pronto) {
            val voce = req.optString("voce", "Kore")
            connectWithFallback(chiave, sistema, voce, funzioni)
        }
        val t2 = System.currentTimeMillis()

        // Una risposta precedente ancora in corso: i suoi messaggi vanno scartati.
        if (modelTurnActive) {
            // Messages of the unfinished answer keep arriving; with this flag set, handleMessage
            // drops them, except the user transcription, until the server reports interrupted or
            // turnComplete.
            interruptPending = true
            PrefsStore.log("Gemini Live (Amazfit): interrompo la risposta precedente")
        }
        // All per-answer state is reset before sending, so takeNewPcm, the transcripts and the
        // queue only see data from this request.
        synchronized(inputTranscript) { inputTranscript.setLength(0) }
        synchronized(outputTranscript) { outputTranscript.setLength(0) }
        audioBuffer.reset()
        sentPcmBytes = 0
        firstAudioMillis = 0L
        // Stale events, such as a done from an earlier answer or the abort event, must not end the
        // new wait.
        eventQueue.clear()

        val sessioneKl = liveSocket ?: throw Exception("Live non collegato")
        // Dati di contesto, mandati come turno utente senza chiuderlo.
        val contesto = req.optString("contesto")
        // Context is sent as an open user turn (turnComplete false), so the model reads it
        // together with the audio that follows; the text asks the model not to answer it on its
        // own.
        if (contesto.isNotBlank()) {
            sessioneKl.sendText(JSONObject().put("clientContent", JSONObject()
                .put("turns", JSONArray().put(JSONObject()
                    .put("role", "user")
                    .put("parts", JSONArray().put(JSONObject().put("text",
                        "Dati attuali (non rispondere a questo messaggio):\n$contesto")))))
                .put("turnComplete", false)
            ).toString())
        }

        // Il rilevamento automatico dell'attività è disattivato nel setup: il turno si apre
        // e si chiude qui.
        sessioneKl.sendText("""{"realtimeInput":{"activityStart":{}}}""")
        // 200 ms × 16 samples per ms × 2 bytes = 6400 bytes; a 1 s clip of 32000 bytes goes out as
        // five messages.
        val chunk = 200 * 16 * 2  // 200 ms di PCM 16 kHz mono a 16 bit
        var offset = 0
        while (offset < pcm16k.size) {
            // The last piece may be shorter: with 1000 bytes left, 1000 bytes are sent.
            val n = minOf(chunk, pcm16k.size - offset)
            sessioneKl.sendText(
                """{"realtimeInput":{"audio":{"mimeType":"audio/pcm;rate=16000","data":"${
                    Base64.encodeToString(pcm16k, offset, n, Base64.NO_WRAP)
                }"}}}"""
            )
            offset += n
        }
        // With automatic detection turned off, activityEnd is what closes the user turn and lets
        // the model start answering.
        sessioneKl.sendText("""{"realtimeInput":{"activityEnd":{}}}""")
        // The answer's timings are measured from here.
        requestMillis = System.currentTimeMillis()

        // With quandoInviare 0 this waits up to 25 s for a tool call, a chunk of at least primo
        // seconds, or the finished answer.
        collectReply(reply, t0, req.optDouble("primo", 0.0), 0)
        // This request's own timings come first, followed by any timing string collectReply put in
        // tempi; an empty earlier value adds nothing.
        reply.put("tempi", buildString {
            append("audio decodificato in ").append(t1 - t0)
            append(" ms, collegamento ").append(t2 - t1)
            append(" ms, invio ").append(requestMillis - t2).append(" ms")
            val prima = reply.optString("tempi")
            if (prima.isNotEmpty()) append(", ").append(prima)
        })
    }

    /**
     * Waits on eventQueue for the outcome of the current answer and fills reply. It returns on a
     * time threshold, a large enough chunk of new audio, a tool call, the finished turn or an
     * abort. A closed socket throws, and so does passing the limit when no event is waiting.
     * sentPcmBytes tracks the audio already delivered, so repeated calls through pollReply hand
     * out only newer PCM.
     */
    private fun collectReply(reply: JSONObject, startMillis: Long, primo: Double, quandoInviare: Long) {
        // Hard limit of 25 s. With a threshold, the limit is instead now plus max clamped to 2–20
        // s, so max 500 waits 2_000 ms and max 30_000 waits 20_000 ms.
        val deadline = System.currentTimeMillis() + 25_000
        // Con una soglia (> 0) si risponde dopo quel tempo con la voce arrivata fin lì;
        // senza, si aspetta la risposta intera.
        val limite = if (quandoInviare <= 0) deadline
            else System.currentTimeMillis() + quandoInviare.coerceIn(2_000, 20_000)
        // Timing strings divide milliseconds by this 100 and then by 10.0, giving seconds with one
        // decimal: 1234 ms becomes 12, then 1.2 s.
        val rateAtInizio = 100
        // Snapshot of the abort counter; any later change means an abortRequest arrived.
        val interruptAtStart = abortCount
        while (true) {
            // Clamped to at least 1 ms so the poll never gets a zero or negative wait once the
            // limit has passed.
            val residuo = (limite - System.currentTimeMillis()).coerceAtLeast(1)
            val ev = eventQueue.poll(residuo, TimeUnit.MILLISECONDS)
            // Only a timed wait ends with a partial reply; the pcm field is left out when no new
            // voice has arrived.
            if (ev == null && quandoInviare > 0) {
                // Soglia scaduta: si manda quel che c'è.
                val rimasto = takeNewPcm()
                reply.put("ok", true).put("parziale", true)
                reply.put("domanda", readTranscript(inputTranscript))
                    .put("risposta", readTranscript(outputTranscript))
                    .put("modello", modelName)
                    .put("rate", sampleRate)
                if (rimasto.isNotEmpty()) {
                    reply.put("pcm", Base64.encodeToString(rimasto, Base64.NO_WRAP))
                }
                return
            }
            // Without a threshold, getting no event up to the 25 s deadline is an error.
            if (ev == null) throw Exception("Live non ha risposto")
            // Un "interrompi" arrivato nel frattempo chiude subito questa attesa.
            if (abortCount != interruptAtStart) {
                reply.put("ok", true).put("interrotta", true).put("rate", sampleRate)
                return
            }
            when (ev.optString("t")) {
                "closed" -> {
                    // The session is marked unusable, so the next request opens a new one.
                    connected = false
                    throw Exception("Live chiuso: ${ev.optString("reason")}")
                }
                "audio" -> {
                    // Abbastanza voce nuova (almeno `primo` secondi): se ne manda un pezzo.
                    if (primo > 0 && audioBuffer.size() - sentPcmBytes
                        >= (primo * sampleRate * 2).toInt()) {
                        // Example: primo 0.5 at 24000 Hz needs 0.5 × 24000 × 2 = 24000 new bytes;
                        // smaller arrivals just loop and wait for more.
                        val rimasto = takeNewPcm()
                        reply.put("ok", true).put("parziale", true)
                        reply.put("domanda", readTranscript(inputTranscript))
                            .put("risposta", readTranscript(outputTranscript))
                            .put("modello", modelName)
                            .put("rate", sampleRate)
                            .put("pcm", Base64.encodeToString(rimasto, Base64.NO_WRAP))
                        // Both times are counted from requestMillis: when the first audio part
                        // arrived and when this chunk is sent.
                        reply.put("tempi",
                            "prima voce ${(firstAudioMillis - requestMillis) / rateAtInizio / 10.0} s, " +
                            "primo pezzo ${(System.currentTimeMillis() - requestMillis) / rateAtInizio / 10.0} s " +
                            "dopo l'invio a Gemini")
                        return
                    }
                }
                "tool" -> {
                    // Il turno resta aperto in attesa del risultato: lo manda handleToolResult.
                    reply.put("ok", true).put("tool", ev.optString("richiesta"))
                        .put("toolId", ev.optString("id"))
                        .put("toolName", ev.optString("name"))
                        .put("toolArgs", ev.optString("args"))
                    // A tool call carries only the question transcript and the model name; no
                    // audio or answer transcript goes with it.
                    reply.put("domanda", readTranscript(inputTranscript))
                    reply.put("modello", modelName)
                    return
                }
                "done" -> {
                    // A completed answer counts as activity too, pushing back the 5-minute limit
                    // for reusing the session.
                    setupMillis = System.currentTimeMillis()
                    val tDone = System.currentTimeMillis()
                    reply.put("ok", true)
                    reply.put("domanda", readTranscript(inputTranscript))
                        .put("risposta", readTranscript(outputTranscript))
                        .put("modello", modelName)
                        // Rate incluso in ogni risposta.
                        .put("rate", sampleRate)
                    // firstAudioMillis stays 0 when only a transcript arrived, so the first-voice
                    // part is left out.
                    val primaVoce = if (firstAudioMillis > 0)
                        "prima voce ${(firstAudioMillis - requestMillis) / rateAtInizio / 10.0} s, " else ""
                    reply.put("tempi", primaVoce +
                        "voce completa ${(tDone - requestMillis) / rateAtInizio / 10.0} s " +
                        "dopo l'invio a Gemini")
                    // Holds the audio that earlier partial replies have not yet delivered.
                    val rimasto = takeNewPcm()
                    if (rimasto.isNotEmpty()) {
                        reply.put("pcm", Base64.encodeToString(rimasto, Base64.NO_WRAP))
                    }
                    // Logs the total time since the request began and the seconds of voice: 96000
                    // bytes at 24000 Hz gives 96000 / 2 / 24000 = 2 s.
                    PrefsStore.log("Gemini Live (Amazfit): ${(System.currentTimeMillis() - startMillis) / rateAtInizio / 10.0} s, " +
                            "${audioBuffer.size() / 2 / maxOf(1, sampleRate)} s di voce")
                    return
                }
            }
        }
    }

    /**
     * Returns the PCM added since the last call and marks all of it as sent. The start is clamped
     * to the buffer size, so a count larger than the current buffer yields an empty array rather
     * than an invalid range.
     */
    private fun takeNewPcm(): ByteArray {
        val tutto = audioBuffer.toByteArray()
        val inizio = sentPcmBytes.coerceAtMost(tutto.size)
        sentPcmBytes = tutto.size
        return tutto.copyOfRange(inizio, tutto.size)
    }

    /**
     * Locks the builder because the listener thread may be appending to it.
     */
    private fun readTranscript(sb: StringBuilder): String = synchronized(sb) { sb.toString().trim() }

    /** Se la connessione fallisce con la ricerca Google, si riprova senza, e da lì in poi
     * si resta senza. Una chiave non valida invece arriva subito al chiamante. */
    private fun connectWithFallback(chiave: String, sistema: String, voce: String, funzioni: String) {
        // ApiKeyException is a subclass of IOException and is caught first, so a rejected key is
        // rethrown without a second attempt.
        try {
            openSession(chiave, sistema, voce, searchEnabled, funzioni)
            return
        } catch (e: ApiKeyException) {
            throw e
        } catch (e: Exception) {
            // Once search is off, a failure is final.
            if (!searchEnabled) throw e
            // Nothing in this object turns search back on, so every later session skips the
            // attempt with search.
            searchEnabled = false
            PrefsStore.log("Gemini Live (Amazfit): riprovo senza la ricerca Google (${e.message})")
            openSession(chiave, sistema, voce, false, funzioni)
        }
    }

    /**
     * Replaces any current session with a new one: it picks the model, opens the socket, sends the
     * setup message and blocks up to 10 s for setupComplete. The signature, key and setup time
     * that the reuse check compares are recorded only when this succeeds.
     */
    private fun openSession(chiave: String, sistema: String, voce: String, conRicerca: Boolean, funzioni: String) {
        // Errors from closing the old socket are ignored; clearing connected makes the reuse check
        // fail until the new setup completes.
        try { liveSocket?.close() } catch (e: Exception) {}
        liveSocket = null
        connected = false

        val modello = fetchLiveModel(chiave)
        // The first http in the configured base URL becomes ws (so https becomes wss); a blank
        // setting falls back to the public endpoint, and the key goes in the query string.
        val connectUrl = "${PrefsStore.str("urlGemini").replaceFirst("http", "ws").ifBlank { "wss://generativelanguage.googleapis.com" }}/ws/google.ai.generativelanguage." +
            "v1beta.GenerativeService.BidiGenerateContent?key=$chiave"

        // The latch is released by setupComplete or by this socket closing.
        val sessione = WebSocketClient()
        val gate = CountDownLatch(1)
        sessione.connect(connectUrl, 10_000, object : WebSocketClient.FrameListener {
            override fun onMessage(text: String) {
                // Messages from a socket that is no longer current are dropped; while liveSocket
                // is still null they are accepted.
                if (sessione !== liveSocket && liveSocket != null) return
                handleMessage(text, gate)
            }

            override fun onClose(code: Int, reason: String?) {
                // A replaced socket that closes must not mark the new session as closed or wake
                // its wait.
                if (sessione !== liveSocket) return
                connected = false
                // Queues a closed event so that a waiting collectReply throws with the code and
                // reason.
                eventQueue.offer(JSONObject().put("t", "closed").put("reason", "$code ${reason ?: ""}"))
                // Also releases openSession if the socket closes before setupComplete; connected
                // is still false in that case, so the setup is reported as failed.
                gate.countDown()
            }
        })
        // Set before the setup is sent, so the listener's identity checks recognise this socket.
        liveSocket = sessione

        // The fixed function the model calls for any action on the watch, phone or home; its only
        // argument is the full request text, in richiesta.
        val dichiarazione = JSONObject()
            .put("name", "azione_orologio")
            .put("description", "Esegue comandi e richieste su orologio, telefono e casa " +
                "dell'utente: chiamate, WhatsApp, dispositivi di casa, sveglie, timer, promemoria, " +
                "impostazioni dell'orologio, notizie, meteo, agenda, sensori.")
            .put("parameters", JSONObject().put("type", "OBJECT")
                .put("properties", JSONObject()
                    .put("richiesta", JSONObject().put("type", "STRING")
                        .put("description", "La richiesta dell'utente, completa e nella sua lingua. " +
                            "Chiama la funzione una sola volta per richiesta.")))
                .put("required", JSONArray().put("richiesta")))

        // Configures audio-only replies in the chosen voice, the system text, the functions,
        // optional search, manual activity signals and transcription of both sides.
        val setup = JSONObject()
            .put("model", "models/$modello")
            .put("generationConfig", JSONObject()
                .put("responseModalities", JSONArray().put("AUDIO"))
                .put("speechConfig", JSONObject().put("voiceConfig",
                    JSONObject().put("prebuiltVoiceConfig", JSONObject().put("voiceName", voce)))))
            .put("systemInstruction", JSONObject().put("parts", JSONArray().put(JSONObject().put("text", sistema))))
            .put("tools", JSONArray()
                .put(JSONObject().put("functionDeclarations", JSONArray().put(dichiarazione).apply {
                    // Funzioni in più mandate dalla richiesta, accanto a quella fissa.
                    if (funzioni.isNotBlank()) try {
                        // funzioni must be a JSON array of function declarations; entries added
                        // before a parse error stay in the list.
                        val extra = JSONArray(funzioni)
                        for (k in 0 until extra.length()) put(extra.getJSONObject(k))
                    } catch (e: Exception) {
                        PrefsStore.log(
                            "Gemini Live (Amazfit): funzioni in più non valide (${e.message})")
                    }
                }))
                .apply { if (conRicerca) put(JSONObject().put("googleSearch", JSONObject())) }
            )
            // Il turno lo aprono e chiudono activityStart/activityEnd.
            .put("realtimeInputConfig", JSONObject().put("automaticActivityDetection", JSONObject().put("disabled", true)))
            .put("inputAudioTranscription", JSONObject())
            .put("outputAudioTranscription", JSONObject())

        // Setup is the first message on the socket; the server answers with setupComplete, which
        // handleMessage handles.
        sessione.sendText(JSONObject().put("setup", setup).toString())

        // Fails on the 10 s timeout, or when a close rather than setupComplete released the latch.
        if (!gate.await(10, TimeUnit.SECONDS) || !connected) {
            sessione.close()
            liveSocket = null
            throw Exception("Live non pronto (modello $modello)")
        }
        // These are stored only after success, so a failed setup never makes the reuse check pass.
        lastSetupSignature = sistema + funzioni
        lastApiKey = chiave
        setupMillis = System.currentTimeMillis()
    }

    /** Sceglie il modello Live migliore tra quelli disponibili per la chiave; la scelta
     * resta valida un giorno. */
    private fun fetchLiveModel(chiave: String): String {
        // A cached choice is reused for 86_400_000 ms (one day).
        if (modelName.isNotEmpty() && System.currentTimeMillis() - modelFetchMillis < 86_400_000) return modelName
        // Lists up to 1000 models in one page from the configured base URL or the public endpoint;
        // the key goes in the x-goog-api-key header, and both timeouts are 8 s.
        val conn = (URL("${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models?pageSize=1000")
            .openConnection() as HttpURLConnection).apply {
            setRequestProperty("x-goog-api-key", chiave)
            connectTimeout = 8000; readTimeout = 8000
        }
        try {
            val root: String
            val code = conn.responseCode
            // Error bodies come from errorStream, which may be missing; the body is then empty.
            root = if (code < 400) conn.inputStream
                .bufferedReader().use { it.readText() }
            else try {
                conn.errorStream?.bufferedReader()?.use { it.readText() } ?: ""
            } catch (e: Exception) { "" }
            if (code >= 400) {
                // The message from the JSON error body, cut to 120 characters below, is added to
                // the exception text.
                val dettaglio = try {
                    JSONObject(root).optJSONObject("error")?.optString("message").orEmpty()
                } catch (e: Exception) { "" }
                // Chiave rifiutata: errore a parte, che non fa riprovare senza la ricerca.
                if (code in 400..403 && (root.contains("API_KEY") || root.contains("API key", true)))
                    // A 400–403 response whose body mentions API_KEY or API key (in any case)
                    // becomes ApiKeyException, which connectWithFallback passes on without
                    // retrying.
                    throw ApiKeyException(
                        it.gemini.ponte.Localizer.localize(
                            "chiave Gemini non valida o non abilitata",
                            "Gemini key not valid or not enabled",
                            "clave de Gemini no válida o no habilitada",
                            "Clé Gemini invalide ou non activée",
                            "Chave Gemini inválida ou não ativada",
                            "Chave Gemini inválida ou não ativada",
                            "Ключът за Gemini е невалиден или не е активиран",
                            "Gemini anahtarı geçersiz veya etkin değil",
                            "Gemini-Schlüssel ungültig oder nicht aktiviert"
                        ) + " (HTTP $code)" + if (dettaglio.isNotEmpty()) ": ${dettaglio.take(120)}" else ""
                    )
                // Other HTTP errors are plain IOExceptions, so they do allow the retry without
                // search.
                throw IOException("Gemini HTTP $code" + if (dettaglio.isNotEmpty()) ": ${dettaglio.take(120)}" else "")
            }
            val list = JSONObject(root).optJSONArray("models") ?: JSONArray()
            var migliore = ""
            var migliore_score = -1.0
            for (i in 0 until list.length()) {
                val m = list.optJSONObject(i) ?: continue
                // The methods array is matched as text, so any entry containing
                // bidiGenerateContent qualifies the model.
                val metodi = m.optJSONArray("supportedGenerationMethods")?.toString() ?: ""
                if (!metodi.contains("bidiGenerateContent")) continue
                val name = m.optString("name").removePrefix("models/")
                // Names containing any of these substrings are skipped even if they support Live.
                if (name.contains("tts") || name.contains("translat") || name.contains("image")
                    || name.contains("transcribe") || name.contains("thinking")) continue
                // Punteggio: versione, poi "live" o "native-audio", meno "preview"/"exp".
                val versione = Regex("gemini-(\\d+(?:\\.\\d+)?)").find(name)
                    ?.groupValues?.get(1)?.toDoubleOrNull() ?: 0.0
                // Example: a gemini-2.0 name with live scores 20 + 3 = 23, while a gemini-2.5 name
                // with native-audio and preview scores 25 + 2 − 1 = 26 and wins. A name without a
                // gemini-N version contributes 0 for the version.
                val score = versione * 10 +
                    (if (name.contains("live")) 3 else if (name.contains("native-audio")) 2 else 0) -
                    (if (name.contains("preview") || name.contains("exp")) 1 else 0)
                // The comparison is strictly greater, so among equal scores the first one listed
                // wins.
                if (score > migliore_score) { migliore_score = score; migliore = name }
            }
            // With no candidate left this is a plain exception, so connectWithFallback may still
            // retry without search.
            if (migliore.isEmpty()) throw Exception("nessun modello Live disponibile con questa chiave")
            modelName = migliore
            modelFetchMillis = System.currentTimeMillis()
            PrefsStore.log("Gemini Live (Amazfit): modello $migliore")
            return migliore
        } finally { conn.disconnect() }
    }

    /**
     * Runs on the socket listener thread for each text frame. It releases the gate on
     * setupComplete and turns the first function call into a tool event. Otherwise it collects
     * transcripts and audio from serverContent into the shared buffers and posts audio and done
     * events for collectReply. While interruptPending is set, everything from the superseded
     * answer except the user transcription is dropped.
     */
    private fun handleMessage(text: String, gate: CountDownLatch) {
        // Frames that are not valid JSON are ignored.
        val msg = try { JSONObject(text) } catch (e: Exception) { return }
        if (msg.has("setupComplete")) {
            connected = true
            gate.countDown()
            return
        }
        // A tool call also marks the model turn as open, unless it belongs to the answer being
        // discarded.
        if (msg.has("toolCall")) {
            if (interruptPending) return  // appartiene alla risposta da scartare
            modelTurnActive = true
        }
        // Only the first function call in a toolCall message becomes an event.
        msg.optJSONObject("toolCall")?.optJSONArray("functionCalls")?.optJSONObject(0)
            ?.let { fc ->
                eventQueue.offer(JSONObject().put("t", "tool")
                    .put("id", fc.optString("id"))
                    .put("name", fc.optString("name", "azione_orologio"))
                    .put("richiesta", fc.optJSONObject("args")?.optString("richiesta").orEmpty())
                    // Argomenti interi, come testo JSON.
                    .put("args", fc.optJSONObject("args")?.toString() ?: "{}"))
                return
            }
        // Any message other than setupComplete, toolCall or serverContent is ignored.
        val server = msg.optJSONObject("serverContent") ?: return
        // Risposta precedente da scartare: si tiene solo la trascrizione della domanda,
        // finché non arriva "interrupted" o "turnComplete".
        if (interruptPending) {
            // Either flag ends the discarded answer, but the message carrying it is still dropped
            // apart from its input transcription.
            if (server.optBoolean("interrupted") || server.optBoolean("turnComplete")) {
                interruptPending = false
                modelTurnActive = false
            }
            server.optJSONObject("inputTranscription")?.optString("text")?.let { synchronized(inputTranscript) { inputTranscript.append(it) } }
            return
        }
        // The turn is open while the model sends content and closes on interrupted or
        // turnComplete; handleAudioRequest reads this to decide whether an answer is still
        // running.
        if (server.has("modelTurn") || server.has("outputTranscription")) modelTurnActive = true
        if (server.optBoolean("interrupted") || server.optBoolean("turnComplete")) modelTurnActive = false
        server.optJSONObject("inputTranscription")?.optString("text")?.let { synchronized(inputTranscript) { inputTranscript.append(it) } }
        server.optJSONObject("outputTranscription")?.optString("text")?.let { synchronized(outputTranscript) { outputTranscript.append(it) } }

        val parts = server.optJSONObject("modelTurn")?.optJSONArray("parts")
        if (parts != null) {
            for (i in 0 until parts.length()) {
                val inline = parts.optJSONObject(i)?.optJSONObject("inlineData") ?: continue
                val mime = inline.optString("mimeType")
                if (!mime.startsWith("audio/pcm")) continue
                // Each part sets sampleRate from its own mime type: audio/pcm;rate=24000 gives
                // 24000, and a missing rate falls back to 24000.
                sampleRate = Regex("rate=(\\d+)").find(mime)?.groupValues?.get(1)?.toIntOrNull() ?: 24000
                // Only the first part of an answer sets this, since handleAudioRequest and
                // handleToolResult clear it beforehand.
                if (firstAudioMillis == 0L) firstAudioMillis = System.currentTimeMillis()
                audioBuffer.write(Base64.decode(inline.optString("data"), Base64.DEFAULT))
                // Segnala all'attesa in corso che c'è voce nuova.
                eventQueue.offer(JSONObject().put("t", "audio"))
            }
        }
        // The server dropped the answer: its buffered audio is discarded and the sent count starts
        // again from zero.
        if (server.optBoolean("interrupted")) {
            audioBuffer.reset()
            sentPcmBytes = 0
        }
        if (server.optBoolean("turnComplete")) {
            // Turno chiuso senza voce né trascrizione della risposta: niente da consegnare.
            if (audioBuffer.size() <= 0 && synchronized(outputTranscript) { outputTranscript.isEmpty() }) return
            // Tells collectReply to finish with the remaining audio and the transcripts.
            eventQueue.offer(JSONObject().put("t", "done"))
        }
    }

    /**
     * Extends IOException but is caught separately in connectWithFallback, so a rejected key skips
     * the retry without search.
     */
    class ApiKeyException(msg: String) : IOException(msg)

    /** Decodifica l'audio Ogg/Opus in PCM 16 bit mono a 16 kHz. */
    private fun fromOpusToPcm16k(oggBytes: ByteArray): ByteArray {
        /**
         * MediaExtractor is given a file path, so the bytes pass through a temporary file that the
         * finally block deletes.
         */
        val tmp = File.createTempFile("live", ".ogg")
        val ext = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            tmp.writeBytes(oggBytes)
            ext.setDataSource(tmp.absolutePath)
            var audioTrack = -1
            // The first track whose mime type starts with audio/ is decoded; any other tracks are
            // ignored.
            for (i in 0 until ext.trackCount) {
                if (ext.getTrackFormat(i).getString(MediaFormat.KEY_MIME).orEmpty().startsWith("audio/")) {
                    audioTrack = i
                    break
                }
            }
            if (audioTrack < 0) throw Exception("audio Opus non leggibile")
            ext.selectTrack(audioTrack)
            val inFormat = ext.getTrackFormat(audioTrack)
            // The decoder is created from the track's mime type, configured without a surface, and
            // started before the loop.
            val decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME)!!)
            codec = decoder
            decoder.configure(inFormat, null, null, 0)
            decoder.start()
            val pcm = ByteArrayOutputStream()
            // The initial rate and channel count come from the container; an output format change
            // below replaces them with the decoder's values.
            var srcRate = inFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = inFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val bufferInfo = MediaCodec.BufferInfo()
            var inputDone = false
            var outputDone = false
            // The decode loop stops after 10 s even without end of stream, and whatever was
            // decoded by then is returned.
            val deadline = System.currentTimeMillis() + 10_000
            while (!outputDone && System.currentTimeMillis() < deadline) {
                if (!inputDone) {
                    // MediaCodec timeouts are in microseconds, so 5_000 means 5 ms.
                    val inIndex = decoder.dequeueInputBuffer(5_000)
                    if (inIndex >= 0) {
                        val inBuf = decoder.getInputBuffer(inIndex)!!
                        val size = ext.readSampleData(inBuf, 0)
                        // A negative size means there are no more samples: an empty buffer flagged
                        // end of stream is queued so the decoder flushes its remaining output.
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, ext.sampleTime, 0)
                            ext.advance()
                        }
                    }
                }
                val outIndex = decoder.dequeueOutputBuffer(bufferInfo, 5_000)
                when {
                    outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        val of = decoder.outputFormat
                        srcRate = of.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channels = of.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    }
                    outIndex >= 0 -> {
                        val out = decoder.getOutputBuffer(outIndex)!!
                        // The valid bytes run from bufferInfo.offset for bufferInfo.size bytes;
                        // they are copied out before the buffer goes back to the codec.
                        val chunk = ByteArray(bufferInfo.size)
                        out.position(bufferInfo.offset)
                        out.get(chunk)
                        pcm.write(chunk)
                        decoder.releaseOutputBuffer(outIndex, false)
                        // An output buffer flagged end of stream ends the loop.
                        if (bufferInfo.flags and
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputDone = true
                    }
                }
            }
            decoder.stop()
            // The conversion uses the rate and channel count last reported.
            return pcm.toByteArray().toPcm16k(srcRate, channels)
        } finally {
            // codec is set only after the decoder has been created, so release runs only when one
            // exists.
            codec?.release()
            ext.release()
            tmp.delete()
        }
    }

    /** PCM 16 bit: canali mediati in mono, poi ricampionato a 16 kHz con la media su
     * finestre di campioni. */
    private fun ByteArray.toPcm16k(srcRate: Int, channels: Int): ByteArray {
        // A frame is one sample per channel; maxOf(1, channels) keeps the division valid when the
        // count is 0.
        val frames = size / 2 / maxOf(1, channels)
        val mono = IntArray(frames)
        for (i in 0 until frames) {
            var sum = 0
            for (c in 0 until channels) {
                val offset = (i * channels + c) * 2
                // Samples are little-endian 16-bit: the low byte is masked to 0..255 while the
                // high byte keeps its sign, so bytes 0x00 0x80 read as −32768.
                val lo = this[offset].toInt() and 0xff
                val hi = this[offset + 1].toInt()
                sum += (hi shl 8) or lo
            }
            // Stereo example: samples 1000 and −200 average to 400.
            mono[i] = sum / maxOf(1, channels)
        }
        // At 16 kHz already, the mono samples are only written back as little-endian 16-bit.
        if (srcRate == 16000) {
            val out = ByteArray(frames * 2)
            for (i in 0 until frames) {
                val v = mono[i]
                out[i * 2] = (v and 0xff).toByte()
                out[i * 2 + 1] = ((v shr 8) and 0xff).toByte()
            }
            return out
        }
        // Example: 48000 Hz gives ratio 3.0, so 48000 frames become 16000, and each output sample
        // averages three inputs starting at index 3i.
        val ratio = srcRate / 16000.0
        val outFrames = (frames / ratio).toInt()
        val out = ByteArray(outFrames * 2)
        // For ratios below 2, such as 24000 Hz (ratio 1.5), the window is 1, so each output takes
        // the sample at floor(1.5 × i) without averaging.
        val win = maxOf(1, ratio.toInt())
        for (i in 0 until outFrames) {
            val a = (i * ratio).toInt()
            // The window is cut off at the end of the input; an empty window writes 0.
            val b = minOf(frames, a + win)
            var s = 0
            var n = 0
            for (j in a until b) { s += mono[j]; n++ }
            val v = if (n > 0) s / n else 0
            // Writes the low 16 bits in little-endian order; an average of 16-bit samples stays
            // within that range.
            out[i * 2] = (v and 0xff).toByte()
            out[i * 2 + 1] = ((v shr 8) and 0xff).toByte()
        }
        return out
    }
}

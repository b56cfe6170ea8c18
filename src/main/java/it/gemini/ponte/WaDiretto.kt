/*
 * Runs a direct WhatsApp link through the Waponte library for a main account (0) and an optional
 * second account (1), and turns the library's message list into the chat JSON that the rest of the
 * app reads. start installs a listener that passes each link event through that account's
 * LinkStats before anything is logged. It then starts the library and, when enabled, the second
 * session; the readiness and status calls depend on the volatile started flag it sets. readChats
 * groups messages into chats, picks them by jid, by fuzzy name or through a notification match,
 * and builds parallel per-message arrays, then merges in notification lines and marks texts read
 * in the background. Voice notes are sent with a duration and a waveform computed from PCM decoded
 * by MediaCodec, and second-account chats are told apart by a " · name" suffix that accountOf and
 * stripSuffix parse back.
 */
package it.gemini.ponte

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import it.gemini.waponte.Waponte
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collegamento diretto a WhatsApp tramite la libreria Waponte, con un secondo conto opzionale.
 */
object WaDiretto {

    /**
     * Set to true only after Waponte.start returns without throwing. Once it is true, start
     * returns at once, so repeated calls do nothing. It is volatile so that status and readiness
     * checks made from other threads see the change.
     */
    @Volatile
    private var started = false

    @Volatile
    var pairNumber: String = ""

    // Nome del secondo conto WhatsApp
    @Volatile
    private var displayName = ""

    /**
     * stopSecondary resets this to empty when the second account is switched off.
     */
    @Volatile
    var activeNumber = ""

    /**
     * One statistics object per account, indexed by the conto value of a link event: 0 is the main
     * account and 1 the second. Any other index would throw out of bounds in the listener.
     */
    val links = arrayOf(LinkStats(), LinkStats())

    // Ultima richiesta dei messaggi precedenti per chat e conto: al massimo una ogni quarto d'ora
    private val lastAlerts = ConcurrentHashMap<String, Long>()

    /**
     * A single thread, so the history requests queued by readChats run one at a time, in order,
     * and never on the caller's thread.
     */
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()

    // Nome della notifica (in minuscolo) -> chat già riconosciuta
    private val resolvedNames = ConcurrentHashMap<String, String>()

    // Durata "(m:ss)" di un vocale nel testo della notifica
    private val durationPattern = Regex("\\((\\d{1,3}):(\\d{2})\\)")

    // Righe di notifica che indicano un messaggio vocale
    private val voiceNotePattern = Regex("(?i)🎤|messaggio vocale|voice message|mensaje de voz|^audio\\b")

    /**
     * count holds the account number (0 or 1), not a number of messages. phone is the jid for
     * groups and the number otherwise. messages keeps the library's order, which readChats treats
     * as newest first.
     */
    private data class Chat(val jid: String, val title: String, val group: Boolean, val phone: String, val messages: MutableList<JSONObject>, val count: Int)

    /** Eventi del collegamento di un conto (0 o 1): tipo e dettaglio. */
    interface LinkListener { fun onLinkEvent(conto: Int, kind: String, msg: String) }

    // Riceve da StartListener gli eventi del collegamento; impostato da start.
    @Volatile
    var linkListener: LinkListener? = null

    // Statistiche dei ricollegamenti automatici, riassunte nel log.
    class LinkStats {
        /**
         * Disconnections since the last summary; logSummary sets it back to 0, and at 0 logSummary
         * writes nothing.
         */
        var reconnects = 0
        /**
         * Time of the first disconnection in the current window; it limits the summary to one per
         * hour while reconnections keep coming.
         */
        var firstReconnectAt = 0L
        /**
         * Set in the "disconnesso" branch, so it holds the time of the latest drop. The "connesso"
         * branch measures the outage from it.
         */
        var lastConnectedAt = 0L
        /**
         * Sum of the link durations reported with each disconnection; logSummary divides it by
         * reconnects to get the average shown in seconds.
         */
        var totalDuration = 0L
        /**
         * Counts the disconnections whose silence was more than half of the link's duration.
         */
        var shortLinks = 0
        /**
         * Distinct warnings joined with "; " and capped at 200 characters, appended to the summary
         * in brackets.
         */
        var errors = ""
        /**
         * Replaced on each recordEvent call, so logSummary writes through the latest logger, which
         * carries the account prefix.
         */
        var log: (String) -> Unit = { PrefsStore.log(it) }

        // Registra un evento del collegamento e, se serve, scrive il riassunto nel log.
        // Restituisce true se l'evento è stato assorbito dalle statistiche.
        @Synchronized
        fun recordEvent(kind: String, detail: String, log: (String) -> Unit): Boolean {
            // Keep the caller's logger so that a later logSummary writes with the same account
            // prefix.
            this.log = log
            val now = System.currentTimeMillis()
            when {
                // "disconnesso" porta in detail la durata del collegamento e i secondi di silenzio
                kind == "disconnesso" -> {
                    // detail has the form "duration,silence", for example "120,90". Here 90 * 2 =
                    // 180 > 120, so this link counts as mostly silent. A missing or non-numeric
                    // part counts as 0.
                    val parts = detail.split(",")
                    val dur = parts.getOrNull(0)?.toLongOrNull() ?: 0L
                    val silence = parts.getOrNull(1)?.toLongOrNull() ?: 0L
                    // The first drop after a summary opens a new window for the hourly limit.
                    if (reconnects == 0) firstReconnectAt = now
                    reconnects++
                    totalDuration += dur
                    // Collegamento rimasto per lo più in silenzio
                    if (silence * 2 > dur) shortLinks++
                    lastConnectedAt = now
                    // Returning true tells the listener not to log this event on its own.
                    return true
                }
                // Errori di lettura del websocket: non si registrano
                kind == "errore" && Regex("Error reading from websocket").containsMatchIn(detail) -> return true
                (kind == "avviso" || kind == "keepalive") -> {
                    // Avvisi e keepalive mancati si accumulano nel riassunto
                    val s = if (kind == "keepalive") "keepalive senza risposta" else detail.take(60)
                    // The check is a substring test, so a warning already contained in the stored
                    // text is skipped. "keepalive senza risposta" is stored only once.
                    if (!errors.contains(s)) {
                        errors = if (errors.isEmpty()) s else "$errors; $s"
                        // Once the text is full, new entries are still appended but are cut off
                        // again, so only the earliest warnings survive.
                        errors = errors.take(200)
                    }
                    return true
                }
                kind == "connesso" -> {
                    // If no drop has been recorded yet, lastConnectedAt is 0 and the gap is huge,
                    // so the quick-reconnect branch below is skipped.
                    val gap = now - lastConnectedAt
                    // Ricollegamento entro 5 minuti: il riassunto si scrive al più una volta l'ora
                    if (gap < 300_000 && lastConnectedAt > 0) {
                        if (now - firstReconnectAt >= 3_600_000) logSummary()
                        return true
                    }
                    // La primissima connessione non è un ricollegamento, non si conta
                    if (reconnects > 0) logSummary()
                    return false
                }
            }
            // Any other kind, including websocket errors other than the read error, returns false
            // and is logged by the listener.
            return false
        }

        /**
         * This method is not synchronized itself. recordEvent calls it while holding the object's
         * lock.
         */
        fun logSummary() {
            val log = this.log
            // The return inside let leaves logSummary itself, so with no reconnections nothing is
            // logged or reset. Integer division: 250 s over 3 reconnections shows 83.
            val avgSecs = reconnects.let { if (it == 0) return; totalDuration / it }
            // True when at least half of the drops were mostly silent. For example, 3 short out of
            // 5: 3 * 2 = 6 >= 5.
            val lastsRead = shortLinks * 2 >= reconnects
            val shape = when {
                lastsRead -> Localizer.localize("quasi sempre col telefono in sospensione", "mostly while the phone was asleep", "casi siempre con el teléfono en reposo", "surtout pendant que le téléphone dormait", "sobretudo enquanto o telemóvel estava em repouso", "principalmente enquanto o celular estava em repouso", "предимно докато телефонът спеше", "çoğunlukla telefon uykudayken", "meist während das Telefon schlief")
                shortLinks > 0 -> Localizer.localize("a volte col telefono in sospensione", "sometimes while the phone was asleep", "a veces con el teléfono en reposo", "parfois pendant que le téléphone dormait", "às vezes enquanto o telemóvel estava em repouso", "às vezes enquanto o celular estava em repouso", "понякога докато телефонът спеше", "bazen telefon uykudayken", "manchmal während das Telefon schlief")
                else -> Localizer.localize("col telefono sveglio: rete o server", "with the phone awake: network or server", "con el teléfono activo: red o servidor", "avec le téléphone réveillé : réseau ou serveur", "com o telemóvel acordado: rede ou servidor", "com o celular acordado: rede ou servidor", "при събуден телефон: мрежа или сървър", "telefon uyanıkken: ağ veya sunucu", "bei wachem Telefon: Netzwerk oder Server")
            }
            log(Localizer.localize("WhatsApp diretto: ", "Direct WhatsApp: ", "WhatsApp directo: ", "WhatsApp direct : ", "WhatsApp direto: ", "WhatsApp direto: ", "Директен WhatsApp: ", "Doğrudan WhatsApp: ", "WhatsApp direkt: ") + reconnects + Localizer.localize(" ricollegamenti automatici, collegamento medio ", " automatic reconnections, average link ", " reconexiones automáticas, conexión media ", " reconnexions automatiques, lien moyen ", " religações automáticas, ligação média ", " reconexões automáticas, conexão média ", " автоматични повторни свързвания, средна връзка ", " otomatik yeniden bağlanma, ortalama bağlantı ", " automatische Neuverbindungen, durchschnittliche Verbindung ") + avgSecs + " s, " + shape + (if (errors.isNotEmpty()) " ($errors)" else ""))
            // firstReconnectAt and lastConnectedAt keep their values; the next disconnection opens
            // a new window.
            reconnects = 0; shortLinks = 0; totalDuration = 0; errors = ""
        }
    }

    fun start(c: Context) {
        // Does nothing if already running or if the direct link is switched off in preferences.
        if (started || !isDirectEnabled(c)) return
        // Loads the name first so that second-account events get the "[name] " prefix from the
        // start.
        loadDisplayName(c)
        try {
            // The listener is installed before Waponte.start so that events raised during start-up
            // already have a handler.
            linkListener = object : LinkListener {
                // Eventi del collegamento: quelli non assorbiti dalle statistiche vanno nel log
                override fun onLinkEvent(conto: Int, kind: String, msg: String) {
                    val cap = if (conto == 1) "[$displayName] " else ""
                    val log = { s: String -> PrefsStore.log("WhatsApp diretto: $cap$s") }
                    // Events absorbed by the statistics are not logged one by one.
                    if (links[conto].recordEvent(kind, msg, log)) return
                    log(when (kind) {
                        "connesso" -> Localizer.localize("collegato al server", "connected to the server", "conectado al servidor", "connecté au serveur", "ligado ao servidor", "ligado ao servidor", "свързан със сървъра", "sunucuya bağlandı", "mit dem Server verbunden")
                        "disconnesso" -> {
                            val parts = msg.split(",")
                            val dur = parts.getOrNull(0)?.toLongOrNull() ?: 0L
                            val silence = parts.getOrNull(1)?.toLongOrNull() ?: 0L
                            Localizer.localize("collegamento perso dopo ${dur}s (${silence}s di silenzio)", "connection lost after ${dur}s (${silence}s of silence)", "conexión perdida tras ${dur}s (${silence}s de silencio)", "connexion perdue après ${dur}s (${silence}s de silence)", "ligação perdida após ${dur}s (${silence}s de silêncio)", "conexão perdida após ${dur}s (${silence}s de silêncio)", "връзката е загубена след ${dur}s (${silence}s тишина)", "bağlantı ${dur}s sonra kesildi (${silence}s sessizlik)", "Verbindung nach ${dur}s verloren (${silence}s Stille)")
                        }
                        "avviso" -> msg
                        else -> {
                            // This covers every remaining kind. A "#" in the message selects the
                            // session-expired wording instead of the reconnecting one.
                            val resync = msg.contains("#")
                            Localizer.localize(
                                if (resync) "sessione scaduta: ricollegamento necessario" else "ricollegamento al server",
                                if (resync) "session expired: reconnection needed" else "reconnecting to the server",
                                if (resync) "sesión caducada: reconexión necesaria" else "reconectando al servidor",
                                if (resync) "session expirée : reconnexion nécessaire" else "reconnexion au serveur",
                                if (resync) "sessão expirada: reconexão necessária" else "reconectando ao servidor",
                                if (resync) "sessão expirada: reconexão necessária" else "reconectando ao servidor",
                                if (resync) "сесията изтече: нужно е повторно свързване" else "повторно свързване със сървъра",
                                if (resync) "oturum süresi doldu: yeniden bağlanma gerekli" else "sunucuya yeniden bağlanılıyor",
                                if (resync) "Sitzung abgelaufen: Neuverbindung nötig" else "Neuverbindung mit dem Server",
                            )
                        }
                    })
                }
            }
            // One listener for both accounts: StartListener (events of the second carry "2:"), which hands
            // the link events to linkListener.
            Waponte.start(c.filesDir.absolutePath, StartListener(c))
            // Set before the second session starts, because startSecondarySession checks started
            // and calls start again while it is false.
            started = true
            if (isSecondaryEnabled(c)) startSecondarySession(c)
        } catch (t: Throwable) {
            // Any failure, including one thrown by the library, is logged in at most 140
            // characters. started stays false, so a later start tries again.
            PrefsStore.log("WhatsApp diretto: " + (t.message ?: t.javaClass.simpleName).take(140))
        }
    }

    /**
     * Unlike the passkey wrappers, library exceptions from pairing and logout reach the caller.
     */
    fun pairPhone(phone: String): String = Waponte.pair(phone)

    fun logout() = Waponte.logout()

    /**
     * false when the link isn't started or the library throws.
     */
    fun hasPasskey(): Boolean = try { started && Waponte.passkey() } catch (e: Throwable) { false }

    fun getPasskeyCode(): String = try { if (started) Waponte.passkeyCode() else "" } catch (e: Throwable) { "" }

    /**
     * Returns null on success, otherwise the exception message or, if there is none, the class
     * name.
     */
    fun confirmPasskey(): String? = try { Waponte.passkeyConfirm(); null } catch (t: Throwable) { t.message ?: t.javaClass.simpleName }

    fun sendPasskeyResponse(json: String): String? = try { Waponte.passkeyResponse(json); null } catch (t: Throwable) { t.message ?: t.javaClass.simpleName }

    /**
     * Account index 1L selects the second account in every *Conto library call.
     */
    fun hasSecondaryPasskey(): Boolean = try { started && Waponte.passkeyConto(1L) } catch (e: Throwable) { false }

    fun pairSecondaryPhone(phone: String): String = Waponte.pairConto(1L, phone)

    // Avvia il secondo conto: null se è andato tutto bene, altrimenti il messaggio d'errore
    fun startSecondarySession(c: Context): String? {
        // Refreshes the name so that the error prefix below matches the saved one.
        loadDisplayName(c)
        // start returns early when the direct link is disabled; the next line catches that case.
        if (!started) start(c)
        if (!started) return "WhatsApp diretto non avviato"
        // A library failure is logged with the account name as prefix and its message is returned
        // to the caller.
        return try { Waponte.startConto(1L); null }
            catch (t: Throwable) { PrefsStore.log("[${loadDisplayName(c)}] ${(t.message ?: t.javaClass.simpleName).take(140)}"); t.message ?: t.javaClass.simpleName }
    }

    // Stato della sessione, "spento" se il diretto non è avviato
    fun getStatus(): String = try { if (started) Waponte.status() else "spento" } catch (e: Throwable) { "spento" }

    /**
     * Same rules as getStatus, applied to the second account.
     */
    fun getSecondaryStatus(): String = try { if (started) Waponte.statusConto(1L) else "spento" } catch (e: Throwable) { "spento" }

    fun stopSecondary(c: Context) {
        // Library errors when stopping are ignored, so the preference and the number are cleared
        // in any case.
        try { if (started) Waponte.stopConto(1L) } catch (e: Throwable) {}
        // With the preference off, start no longer opens the second session.
        setSecondaryEnabled(c, false)
        activeNumber = ""
    }

    /** Suffisso che distingue nei titoli le chat del secondo conto. */
    fun getNameSuffix(): String = " · " + displayName.ifEmpty { "WhatsApp 2" }

    /** Aggiunge il suffisso del secondo conto ai titoli delle notifiche di WhatsApp Business. */
    fun decorateTitle(c: Context, pkg: String, title: String): String {
        // Only notifications from the package com.whatsapp.w4b are touched, and only when the
        // second account is on. Blank titles come back unchanged.
        if (pkg != "com.whatsapp.w4b" || !isSecondaryEnabled(c) || title.isBlank()) return title
        loadDisplayName(c)
        // A title that already carries the suffix is returned as is, so repeated calls don't add
        // it twice. For example, "Team" becomes "Team · WhatsApp 2" with the default name.
        return if (accountOf(title) == 1) title else title.trim() + getNameSuffix()
    }

    fun isReady(c: Context): Boolean = isDirectEnabled(c) && started && isConnected()

    fun isReadyFor(c: Context, conto: Int): Boolean =
        if (conto == 1) isDirectEnabled(c) && isSecondaryEnabled(c) && started && isSecondaryConnected() else isReady(c)

    fun isStarted(): Boolean = started

    /**
     * Any status other than "da collegare" and "spento" counts as connected. Each check makes its
     * own library call.
     */
    fun isConnected(): Boolean = started && getStatus() != "da collegare" && getStatus() != "spento"

    fun isSecondaryConnected(): Boolean = started && getSecondaryStatus() != "da collegare" && getSecondaryStatus() != "spento"

    /**
     * Read by readChats and passed to messaggiLetti together with the ids of the messages it marks
     * as read.
     */
    fun isBlueTicks(c: Context): Boolean = c.getSharedPreferences("ponte", 0).getBoolean("spunteBlu", false)

    fun setBlueTicks(c: Context, enabled: Boolean) {
        c.getSharedPreferences("ponte", 0).edit().putBoolean("spunteBlu", enabled).apply()
    }

    /**
     * Every preference here lives in the private "ponte" file; the direct link defaults to off.
     */
    fun isDirectEnabled(c: Context): Boolean = c.getSharedPreferences("ponte", 0).getBoolean("waDiretto", false)

    fun setDirectEnabled(c: Context, enabled: Boolean) {
        c.getSharedPreferences("ponte", 0).edit().putBoolean("waDiretto", enabled).apply()
    }

    fun isSecondaryEnabled(c: Context): Boolean = c.getSharedPreferences("ponte", 0).getBoolean("waDiretto2", false)

    fun setSecondaryEnabled(c: Context, enabled: Boolean) {
        c.getSharedPreferences("ponte", 0).edit().putBoolean("waDiretto2", enabled).apply()
    }

    /**
     * The name is stored trimmed and cut to 20 characters. An empty name is saved empty, but in
     * memory the default "WhatsApp 2" is used.
     */
    fun setDisplayName(c: Context, name: String) {
        c.getSharedPreferences("ponte", 0).edit().putString("waNome2", name.trim().take(20)).apply()
        displayName = name.trim().take(20).ifEmpty { "WhatsApp 2" }
    }

    /**
     * Always returns a non-empty name, falling back to "WhatsApp 2". Before the first load,
     * displayName is empty, so accountOf returns 0 for every title.
     */
    fun loadDisplayName(c: Context): String {
        val saved = c.getSharedPreferences("ponte", 0).getString("waNome2", "")?.trim() ?: ""
        val name = saved.ifEmpty { "WhatsApp 2" }
        displayName = name
        return name
    }

    // Nome senza il suffisso del secondo conto
    fun stripSuffix(name: String): String =
        if (accountOf(name) == 1) name.trim().dropLast(getNameSuffix().length).trim() else name

    // 1 se il nome porta il suffisso del secondo conto, altrimenti 0
    fun accountOf(name: String): Int =
        if (displayName.isNotEmpty() && name.trim().endsWith(getNameSuffix(), ignoreCase = true)) 1 else 0

    /**
     * Any conto other than 1 sends from the main account. The library's return string is passed
     * through, and its exceptions propagate.
     */
    fun sendText(number: String, text: String, conto: Int): String {
        if (conto == 1) {
            return Waponte.sendTextContoCita(1L, number, text, VoiceKeyProvider.consumeWa())
        }
        return Waponte.sendTextCita(number, text, VoiceKeyProvider.consumeWa())
    }

    fun sendVoice(number: String, ogg: File, pcm: ByteArray?, sampleRate: Int, conto: Int): String {
        // The ogg file is decoded only when no PCM was given; a decoding failure just leaves the
        // fallbacks below.
        val decoded = if (pcm == null) {
            try { decodeAudio(ogg) } catch (e: Exception) { null }
        } else null
        // Duration from 16-bit mono bytes: 96000 bytes at 16000 Hz is 96000 / 2 / 16000 = 3 s. It
        // is rounded down with a minimum of 1 s.
        val seconds = (if (pcm != null) pcm.size / 2 / sampleRate
            else if (decoded != null) decoded.first.size / 2 / decoded.second
            else 0).coerceAtLeast(1)
        // If there is no audio to measure, a flat waveform of 64 bars at 30 is sent.
        val levels = if (pcm != null) waveform(pcm)
            else if (decoded != null) waveform(decoded.first)
            else ByteArray(64) { 30 }
        if (conto == 1) {
            return Waponte.sendVoiceContoCita(1L, number, ogg.readBytes(), seconds.toLong(), levels, VoiceKeyProvider.consumeWa())
        }
        return Waponte.sendVoiceCita(number, ogg.readBytes(), seconds.toLong(), levels, VoiceKeyProvider.consumeWa())
    }

    // Livelli della forma d'onda: valore RMS di ogni tratto, normalizzato tra 0 e max
    fun waveform(pcm: ByteArray, bars: Int = 64, max: Int = 100): ByteArray {
        // Example with 1000 samples and 64 bars: bar 0 covers samples 0 to 14, and bar 1 covers 15
        // to 30, because 1000 * 2 / 64 = 31.
        val samples = pcm.size / 2
        val rms = DoubleArray(bars)
        // Empty input gives all-zero bars.
        if (samples == 0) return ByteArray(bars)
        for (bar in 0 until bars) {
            val from = (bar * samples.toLong() / bars).toInt()
            // With fewer samples than bars, each bar still covers at least one sample. from is
            // always below samples, so to never passes the end.
            val to = (samples.toLong() * (bar + 1) / bars).toInt().coerceAtLeast(from + 1)
            var sum = 0.0
            for (s in from until to) {
                // A little-endian 16-bit sample: the low byte is masked, the high byte keeps its
                // sign, and toShort keeps the signed 16-bit value.
                val v = ((pcm[s * 2].toInt() and 0xFF) or (pcm[s * 2 + 1].toInt() shl 8)).toShort().toDouble()
                sum += v * v
            }
            rms[bar] = sqrt(sum / (to - from))
        }
        // The loudest bar becomes max, and the others are scaled to it. Total silence leaves the
        // peak at 1.0 and gives all zeros.
        val peak = rms.maxOrNull()?.takeIf { it > 0.0 } ?: 1.0
        return ByteArray(bars) { (rms[it] / peak * max).toInt().coerceIn(0, max).toByte() }
    }

    // Decodifica un file audio in PCM 16 bit mono; restituisce i campioni e la frequenza
    fun decodeAudio(f: File): Pair<ByteArray, Int> {
        // Only track 0 is decoded, and output is treated as interleaved 16-bit samples.
        val extractor = MediaExtractor()
        var decoder: MediaCodec? = null
        val out = ByteArrayOutputStream()
        var sampleRate: Int
        var channels: Int
        try {
            extractor.setDataSource(f.path)
            extractor.selectTrack(0)
            val format = extractor.getTrackFormat(0)
            // If the track format carries no MIME type, an Opus decoder is requested.
            val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME) ?: "audio/opus")
            decoder = codec
            codec.configure(format, null, null, 0)
            codec.start()
            val info = MediaCodec.BufferInfo()
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val startedAt = System.currentTimeMillis()
            var done = false
            var inputDone = false
            // The loop is bounded by 10 s of wall time. On timeout it returns whatever was decoded
            // so far without an error.
            while (!done && System.currentTimeMillis() - startedAt < 10_000L) {
                if (!inputDone) {
                    // The timeouts are in microseconds, so each wait lasts at most 10 ms.
                    val inIndex = codec.dequeueInputBuffer(10_000L)
                    if (inIndex >= 0) {
                        val buffer = codec.getInputBuffer(inIndex)!!
                        val size = extractor.readSampleData(buffer, 0)
                        // A negative size means the extractor has no more samples, so
                        // end-of-stream is queued and input stops.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, 10_000L)
                // The decoder's output format can differ from the container's, so the rate and
                // channel count are taken from it.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    sampleRate = codec.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channels = codec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    continue
                }
                if (outIndex >= 0) {
                    val buffer = codec.getOutputBuffer(outIndex)!!
                    // Copies info.size bytes from info.offset before the buffer goes back to the
                    // codec.
                    val chunk = ByteArray(info.size)
                    buffer.position(info.offset)
                    buffer.get(chunk)
                    out.write(chunk)
                    codec.releaseOutputBuffer(outIndex, false)
                    // Decoding ends only when the output buffer carries the end-of-stream flag.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) done = true
                }
            }
            codec.stop()
            codec.release()
            extractor.release()
        } catch (t: Throwable) {
            try { decoder?.release() } catch (e: Throwable) {}
            extractor.release()
            throw t
        }
        var pcm = out.toByteArray()
        // Più canali: si tiene solo il primo
        if (channels > 1) {
            // Keeps the first channel of each interleaved frame. For stereo, 8 bytes make 2
            // frames, and bytes 0-1 and 4-5 are kept.
            val frames = pcm.size / (channels * 2)
            val mono = ByteArray(frames * 2)
            for (i in 0 until frames) {
                val dst = i * 2
                val src = dst * channels
                mono[dst] = pcm[src]
                mono[dst + 1] = pcm[src + 1]
            }
            pcm = mono
        }
        return pcm to sampleRate
    }

    // Converte un file audio in WAV PCM 16 bit mono a 16 kHz
    fun toWav16k(f: File): ByteArray {
        fun readSample(pcm: ByteArray, i: Int): Int = ((pcm[i * 2].toInt() and 0xFF) or (pcm[i * 2 + 1].toInt() shl 8)).toShort().toInt()
        fun writeShort(out: ByteArrayOutputStream, v: Int) { out.write(v and 0xFF); out.write((v shr 8) and 0xFF) }
        fun writeInt(out: ByteArrayOutputStream, v: Int) { out.write(v and 0xFF); out.write((v shr 8) and 0xFF); out.write((v shr 16) and 0xFF); out.write((v shr 24) and 0xFF) }

        val (pcm, rate) = decodeAudio(f)
        val samples = pcm.size / 2
        // For example, 96000 samples at 48000 Hz give 96000 * 16000 / 48000 = 32000 output
        // samples.
        val outSamples = if (rate == 16000) samples else (samples.toLong() * 16000 / rate).toInt()
        val dataSize = outSamples * 2
        val resampled = ByteArray(dataSize)
        // Ricampionamento con interpolazione lineare
        for (n in 0 until outSamples) {
            // Each output index maps back to a source position. At 44100 Hz, n = 1 gives pos
            // 2.75625, so it mixes samples 2 and 3 with weight 0.756 on sample 3.
            var pos = n.toDouble()
            if (rate != 16000) pos = pos * rate / 16000
            // With no samples, outSamples is 0 and this loop never runs.
            val last = samples - 1
            val i0 = pos.toInt().coerceAtMost(last)
            val i1 = (i0 + 1).coerceAtMost(last)
            val frac = pos - i0
            val v = (readSample(pcm, i0) * (1 - frac) + readSample(pcm, i1) * frac).toInt().coerceIn(-32768, 32767)
            resampled[n * 2] = (v and 0xFF).toByte()
            resampled[n * 2 + 1] = ((v shr 8) and 0xFF).toByte()
        }
        // The 44-byte header is a standard PCM WAV: the RIFF size is data + 36, a 16-byte fmt
        // chunk gives format 1, 1 channel, 16000 Hz, 32000 bytes per second, block align 2 and 16
        // bits, then the data chunk.
        val out = ByteArrayOutputStream(dataSize + 44)
        out.write("RIFF".toByteArray())
        writeInt(out, dataSize + 36)
        out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray())
        writeInt(out, 16)
        writeShort(out, 1)
        writeShort(out, 1)
        writeInt(out, 16000)
        writeInt(out, 32000)
        writeShort(out, 2)
        writeShort(out, 16)
        out.write("data".toByteArray())
        writeInt(out, dataSize)
        out.write(resampled)
        return out.toByteArray()
    }

    // Vocali ricevuti, al massimo 8, filtrati per nome se richiesto
    fun listVoiceNotes(c: Context, who: String): JSONArray {
        val result = JSONArray()
        // If the library fails or returns bad JSON, the result is empty.
        val notes = try { JSONArray(Waponte.vocali()) } catch (e: Throwable) { return result }
        val conto = accountOf(who)
        val name = stripSuffix(who)
        for (i in 0 until notes.length()) {
            val note = notes.getJSONObject(i)
            val noteConto = note.optInt("conto")
            // A name with the second-account suffix keeps only that account's notes. A name
            // without the suffix keeps notes from both accounts.
            if (!who.isBlank() && conto == 1 && noteConto != 1) continue
            val number = note.optString("numero")
            // The shown name is the address-book name, then the sender name from the library, then
            // the number.
            var shown = CallResolver.lookupContactName(c, number)
            if (shown.isEmpty()) {
                shown = note.optString("nome")
                if (shown.isEmpty()) shown = number
            }
            val withGroup = if (note.optString("gruppo").isNotEmpty()) shown + " (" + note.optString("gruppo") + ")" else shown
            val title = withGroup + (if (noteConto == 1) getNameSuffix() else "")
            // A note is kept if the contact name, the sender name or the group name scores at
            // least 76 against the name.
            if (!name.isBlank() &&
                CallResolver.fuzzyMatchScore(shown, name) < 76.0 &&
                CallResolver.fuzzyMatchScore(note.optString("nome"), name) < 76.0 &&
                CallResolver.fuzzyMatchScore(note.optString("gruppo"), name) < 76.0) continue
            // "nuovo" is true until the library marks the note as listened to.
            result.put(JSONObject().put("id", note.optString("id")).put("nome", title).put("numero", number)
                .put("secondi", note.optInt("secondi")).put("quando", note.optLong("quando"))
                .put("nuovo", !note.optBoolean("ascoltato")))
            // Stops at 8, in the library's order.
            if (result.length() >= 8) break
        }
        return result
    }

    // File del vocale: quello già ricevuto oppure scaricato adesso
    fun findVoiceFile(id: String): File? {
        try {
            val notes = JSONArray(Waponte.vocali())
            // A linear search for the id; the stored file is used only if it still exists.
            val note = (0 until notes.length()).map { notes.getJSONObject(it) }.firstOrNull { it.optString("id") == id }
            if (note != null) {
                val file = File(note.optString("file"))
                if (file.exists()) return file
            }
            // Otherwise the library downloads the note. An empty path means there is nothing to
            // return.
            val path = Waponte.scaricaVocale(id)!!.takeIf { it.isNotEmpty() }
            if (path != null) {
                PrefsStore.log("WhatsApp diretto: vocale scaricato adesso (non era arrivato in diretta)")
                val file = File(path)
                if (file.exists()) return file
            }
            // Any exception here also ends in null.
            return null
        } catch (e: Throwable) {}
        return null
    }

    // Chat da mostrare: quella di soloJid, quelle che corrispondono a who, oppure le più recenti
    fun readChats(c: Context, who: String, skipHistory: Boolean = false, soloJid: String = ""): JSONArray {
        // If the library fails, an empty array is returned without merging notifications.
        val all = try { JSONArray(Waponte.messaggi()) } catch (e: Throwable) { return JSONArray() }
        val chats = LinkedHashMap<String, Chat>()
        // First pass: each number maps to the first non-empty sender name on an incoming message.
        // This name becomes the title for numbers that aren't in the address book.
        val senderNames = HashMap<String, String>()
        for (i in 0 until all.length()) {
            val msg = all.getJSONObject(i)
            if (!msg.optBoolean("mio") && msg.optString("nome").isNotEmpty()) {
                senderNames.putIfAbsent(msg.optString("numero"), msg.optString("nome"))
            }
        }
        for (i in 0 until all.length()) {
            val msg = all.getJSONObject(i)
            val jid = msg.optString("chat")
            val groupName = msg.optString("gruppo")
            // A chat is a group if it has a group name or its jid ends with "@g.us".
            val group = groupName.isNotEmpty() || jid.endsWith("@g.us")
            val number = msg.optString("numero")
            val conto = msg.optInt("conto")
            // One-to-one chats are keyed by number, so messages that arrive under different jids
            // for the same number end up together. The "c1|" prefix keeps the two accounts apart.
            val key = (if (conto == 1) "c1|" else "") + (if (!group && number.isNotEmpty()) "n:$number" else jid)
            // LinkedHashMap keeps chats in the order of their first message in the library's list.
            val chat = chats.getOrPut(key) {
                val title = if (group) groupName.ifEmpty { jid }
                    else CallResolver.lookupContactName(c, number).ifEmpty { senderNames[number] ?: number }
                // Second-account titles get the suffix, which lets the rest of the code recover
                // the account from the title.
                Chat(jid, title + (if (conto == 1) getNameSuffix() else ""), group, if (group) jid else number, ArrayList(), conto)
            }
            chat.messages.add(msg)
        }
        val list = chats.values.toList()
        val conto = accountOf(who)
        val name = stripSuffix(who)
        var selected: List<Chat>
        if (!soloJid.isBlank()) {
            // soloJid must match exactly and belong to the account implied by who's suffix; at
            // most one chat is returned.
            selected = list.filter { it.jid == soloJid && it.count == conto }.take(1)
        } else if (!who.isBlank()) {
            // A jid matched to this name through a notification in an earlier call.
            val known = resolvedNames[who.lowercase(Locale.ROOT)]
            // Matches on the remembered jid, on a title score of at least 76, or, outside groups
            // only, on an incoming sender's name. At most two chats are kept.
            selected = list.filter { chat ->
                chat.count == conto && (chat.jid == known ||
                    CallResolver.fuzzyMatchScore(chat.title, name) >= 76.0 ||
                    chat.messages.any { !it.optBoolean("mio") && CallResolver.fuzzyMatchScore(it.optString("nome"), name) >= 76.0 && !chat.group })
            }.take(2)
            if (selected.isEmpty()) {
                // Falls back to matching message contents against the notification. The chat found
                // is remembered and shown under the notification's title.
                val resolved = resolveChatFromNotification(c, who, list.filter { it.count == conto }.map { it.jid to it.messages })
                if (resolved != null) {
                    resolvedNames[who.lowercase(Locale.ROOT)] = resolved
                    selected = list.filter { it.jid == resolved && it.count == conto }.take(1).map { it.copy(title = who) }
                }
            }
            val now = System.currentTimeMillis()
            // Chat con pochi messaggi: si chiedono i precedenti, al massimo ogni quarto d'ora
            if (!skipHistory && selected.isNotEmpty() &&
                selected.all { chat -> chat.messages.count { !it.optBoolean("vocale") && !it.optBoolean("mio") } < 3 }) {
                for (chat in selected) {
                    val key = (if (chat.count == 1) "c1|" else "") + chat.jid
                    // The limit is 15 minutes per account and jid. The time is stored before the
                    // request, so a failed request also waits out the interval.
                    if (now - (lastAlerts[key] ?: 0L) > 900_000L) {
                        lastAlerts[key] = now
                        val jid = chat.jid
                        val title = chat.title
                        val chatConto = chat.count
                        // The values are copied into locals so that the queued task doesn't depend
                        // on the loop variable.
                        worker.execute {
                            try {
                                // Everything older than now (floor 0) that the phone still has.
                                val count = if (chatConto == 1) Waponte.storiaConto(1L, jid, 0L, now) else Waponte.storia(jid, 0L, now)
                                if (count > 0L) {
                                    PrefsStore.log(Localizer.localize("Messaggi precedenti di ", "Older messages from ", "Mensajes anteriores de ", "Messages plus anciens de ", "Mensagens mais antigas de ", "Mensagens mais antigas de ", "По-стари съобщения от ", "Daha eski mesajlar: ", "Ältere Nachrichten von ") + title + ": " + count)
                                }
                            } catch (e: Throwable) {
                                PrefsStore.log(Localizer.localize("Messaggi precedenti non arrivati: ", "Older messages not received: ", "Mensajes anteriores no recibidos: ", "Messages plus anciens non reçus : ", "Mensagens mais antigas não recebidas: ", "Mensagens mais antigas não recebidas: ", "По-стари неполучени съобщения: ", "Daha eski mesajlar alınmadı: ", "Ältere Nachrichten nicht empfangen: ") + (e.message ?: "").take(80))
                            }
                        }
                    }
                }
            }
        } else {
            // Prima le chat con messaggi non letti
            val unread = list.filter { chat -> chat.messages.any { !it.optBoolean("letto") && !it.optBoolean("mio") } }
            selected = (unread + list.filter { !unread.contains(it) }).take(3)
        }
        val result = JSONArray()
        val readIds = ArrayList<String>()
        for (chat in selected) {
            val hasUnread = chat.messages.any { !it.optBoolean("letto") && !it.optBoolean("mio") }
            // The first 10 messages when a name is given, otherwise 5. They are reversed so that
            // the oldest comes first.
            val recent = chat.messages.take(if (!who.isBlank()) 10 else 5).reversed()
            // These arrays stay parallel to texts, one entry per message with "" when not
            // applicable. mergeNotifications pads them to keep that alignment.
            val texts = JSONArray()
            val voices = JSONArray()
            val times = JSONArray()
            val unreadFlags = JSONArray()
            val mine = JSONArray()
            val vid = JSONArray()
            val fid = JSONArray()
            val cit = JSONArray()
            val pdf = JSONArray()
            val doc = JSONArray()
            val docNames = JSONArray()
            val vvid = JSONArray()
            for (msg in recent) {
                val mio = msg.optBoolean("mio")
                val id = msg.optString("id")
                // Every message gets a citation id "wa|id", media or not.
                cit.put("wa|$id")
                // An attachment id is put only when the library returns a non-empty file path. A
                // library error counts as no file.
                val pdfPath: String? = if (msg.optBoolean("pdf")) {
                    try { Waponte.filePdf(id) } catch (e: Throwable) { "" }
                } else ""
                pdf.put(if (pdfPath!!.isNotEmpty()) "wa|$id" else "")
                val docName = msg.optString("doc")
                val docPath: String? = if (docName.isNotEmpty()) {
                    try { Waponte.fileDoc(id) } catch (e: Throwable) { "" }
                } else ""
                val hasDoc = docName.isNotEmpty() && docPath!!.isNotEmpty()
                doc.put(if (hasDoc) "wa|$id" else "")
                docNames.put(if (hasDoc) docName else "")
                val photoPath: String? = if (msg.optBoolean("foto")) {
                    try { Waponte.fileFoto(id) } catch (e: Throwable) { "" }
                } else ""
                fid.put(if (photoPath!!.isNotEmpty()) "wa|$id" else "")
                // Videos get "wav|id", and GIFs get "gif|wav|id".
                vvid.put(if (msg.optBoolean("video")) (if (msg.optBoolean("gif")) "gif|" else "") + "wav|" + id else "")
                val myVoicePath: String? = if (mio && msg.optBoolean("vocale")) {
                    try { Waponte.fileMio(id) } catch (e: Throwable) { "" }
                } else ""
                val myVoice = mio && msg.optBoolean("vocale") && myVoicePath!!.isNotEmpty()
                // Own voice notes with a local file get "mio|id". Incoming voice notes get the
                // bare id.
                vid.put(if (myVoice) "mio|$id" else if (!mio && msg.optBoolean("vocale")) id else "")
                times.put(msg.optLong("quando"))
                unreadFlags.put(!mio && !msg.optBoolean("letto"))
                mine.put(mio)
                // Nei gruppi il testo è preceduto dal mittente
                val sender = if (chat.group && !mio) {
                    CallResolver.lookupContactName(c, msg.optString("numero")).ifEmpty { msg.optString("nome") } + ": "
                } else ""
                if (mio) {
                    if (msg.optBoolean("vocale")) {
                        val secs = msg.optInt("secondi")
                        // The duration is written as m:ss; 75 s becomes "1:15".
                        texts.put(Localizer.localize("messaggio vocale di ", "voice message of ", "audio de ", "message vocal de ", "mensagem de voz de ", "áudio de ", "гласово съобщение от ", "sesli mesaj: ", "Sprachnachricht von ") + secs / 60 + ":" + (secs % 60).toString().padStart(2, '0'))
                        if (myVoice) {
                            // Own voice notes are listed for playback only if the library has
                            // their file.
                            voices.put(JSONObject().put("id", "mio|$id").put("nome", chat.title).put("numero", chat.phone)
                                .put("secondi", secs).put("quando", msg.optLong("quando")).put("nuovo", false)
                                .put("mio", true))
                        }
                    } else {
                        texts.put(msg.optString("testo"))
                    }
                } else if (msg.optBoolean("vocale")) {
                    val secs = msg.optInt("secondi")
                    texts.put(sender + Localizer.localize("messaggio vocale di ", "voice message of ", "audio de ", "message vocal de ", "mensagem de voz de ", "áudio de ", "гласово съобщение от ", "sesli mesaj: ", "Sprachnachricht von ") + secs / 60 + ":" + (secs % 60).toString().padStart(2, '0'))
                    // Incoming voice notes are always listed and stay "nuovo" until read.
                    voices.put(JSONObject().put("id", msg.optString("id")).put("nome", chat.title)
                        .put("numero", msg.optString("numero")).put("secondi", secs)
                        .put("quando", msg.optLong("quando")).put("nuovo", !msg.optBoolean("letto")))
                } else {
                    texts.put(sender + msg.optString("testo"))
                    // Only incoming non-voice messages are queued to be marked as read. Voice
                    // notes keep their unread state.
                    readIds.add(msg.optString("id"))
                }
            }
            val entry = JSONObject().put("chi", chat.title).put("gruppo", chat.group).put("messaggi", texts)
                .put("app", "WhatsApp")
            val now = System.currentTimeMillis()
            val newest = chat.messages.firstOrNull()
            // Minutes since the chat's first message in the library's list. If that message has no
            // time, the count is measured from 0.
            result.put(entry.put("minuti", (now - (newest?.optLong("quando") ?: 0L)) / 60000).put("nuovi", hasUnread)
                .put("numero", chat.phone).put("vocali", voices).put("orari", times).put("nuoviMsg", unreadFlags)
                .put("mio", mine).put("vid", vid).put("fid", fid).put("cit", cit).put("pdf", pdf)
                .put("doc", doc).put("dock", docNames).put("vvid", vvid))
        }
        // Notification lines are merged only after every chat entry is built, so they can be
        // compared with the texts.
        mergeNotifications(c, result, who)
        if (readIds.isNotEmpty()) {
            val csv = readIds.joinToString(",")
            val blueTicks = isBlueTicks(c)
            // The call runs on its own thread so the caller doesn't wait. Failures are ignored.
            Thread {
                try { Waponte.messaggiLetti(csv, blueTicks) } catch (e: Throwable) {}
            }.start()
        }
        return result
    }

    // Cerca la chat che corrisponde alla notifica di WhatsApp con quel titolo, confrontando
    // testi e durate dei vocali; null se nessuna o più di una
    private fun resolveChatFromNotification(context: Context, who: String, chats: List<Pair<String, List<JSONObject>>>): String? {
        if (!NotificationAccess.isGranted(context)) return null
        // Uses the first WhatsApp notification whose title scores at least 76 against the name.
        val entry = NotificationStore.all().firstOrNull { it.app == "WhatsApp" && CallResolver.fuzzyMatchScore(it.title, who) >= 76.0 }
            ?: return null
        // The last 6 non-empty lines, with any "sender: " prefix removed.
        val lines = entry.lines.map { it.substringAfter(": ").trim() }.filter { it.isNotEmpty() }.takeLast(6)
        if (lines.isEmpty()) return null
        // Voice lines and lines shorter than two characters are not used as texts.
        val texts = lines.filter { !voiceNotePattern.containsMatchIn(it) && it.length >= 2 }.toSet()
        // Voice durations in seconds, for example "(1:05)" becomes 65.
        val durations = lines.mapNotNull { line ->
            durationPattern.find(line)?.let { it.groupValues[1].toInt() * 60 + it.groupValues[2].toInt() }
        }.toSet()
        var found: String? = null
        for ((jid, messages) in chats) {
            // Only the first 15 messages of each chat are checked, and own messages are skipped.
            for (msg in messages.take(15)) {
                if (msg.optBoolean("mio")) continue
                // An incoming voice note matches by duration, and a text matches by its exact
                // trimmed text. A voice note with another duration never matches.
                if (!msg.optBoolean("vocale") || !durations.contains(msg.optInt("secondi"))) {
                    if (msg.optBoolean("vocale")) continue
                    if (!texts.contains(msg.optString("testo").trim())) continue
                }
                // The first matching message settles a chat. A match in a second chat makes the
                // result ambiguous, so null is returned.
                if (found != null) return null
                found = jid
                break
            }
        }
        if (found != null) {
            PrefsStore.log(Localizer.localize(
                "WhatsApp diretto: «$who» della notifica è la chat ",
                "Direct WhatsApp: \"$who\" from the notification is chat ",
                "WhatsApp directo: «$who» de la notificación es el chat ",
                "WhatsApp direct : « $who » de la notification est la discussion ",
                "WhatsApp direto: «$who» da notificação é a conversa ",
                "WhatsApp direto: «$who» da notificação é a conversa ",
                "Директен WhatsApp: «$who» от известието е чатът ",
                "Doğrudan WhatsApp: bildirimdeki «$who» şu sohbet: ",
                "WhatsApp direkt: „$who“ aus der Benachrichtigung ist der Chat ") +
                found.substringBefore("@").takeLast(4))
        }
        return found
    }

    // Unisce alle chat le righe delle notifiche di WhatsApp che il diretto non ha ancora
    private fun mergeNotifications(context: Context, array: JSONArray, who: String) {
        if (!NotificationAccess.isGranted(context)) return
        val whatsapp = NotificationStore.all().filter { it.app == "WhatsApp" }
        // With a name, at most 2 matching notifications are used. Without one, up to 3 are used,
        // and those already shown are skipped unless there are no chats at all.
        val entries = if (!who.isBlank()) {
            whatsapp.filter { CallResolver.fuzzyMatchScore(it.title, who) >= 76.0 }.take(2)
        } else {
            whatsapp.filter { !(it.shown && array.length() != 0) }.take(3)
        }
        // The contacts are loaded only when a notification needs a new chat entry; a failure gives
        // an empty list.
        val contacts by lazy {
            try { CallResolver.uniqueContactsByName(context) } catch (e: Throwable) { emptyList() }
        }
        for (entry in entries) {
            val lines = entry.lines.filter { !it.isBlank() && !voiceNotePattern.containsMatchIn(it) }
            // fresh is read before shown is set, so only the first merge of a notification marks
            // its lines unread.
            val fresh = !entry.shown
            entry.shown = true
            if (lines.isEmpty()) continue
            var match: JSONObject? = null

            // Aggiunge count elementi vuoti in testa all'array name, per tenere allineati gli indici con i messaggi
            fun padJsonArray(count: Int, name: String) {
                val source = (match as JSONObject).optJSONArray(name) ?: return
                val padded = JSONArray()
                repeat(count) { padded.put("") }
                for (i in 0 until source.length()) padded.put(source.get(i))
                (match as JSONObject).put(name, padded)
            }

            // Prima passata sulle chat del primo conto, seconda su quelle del secondo
            for (pass in 0 until 2) {
                for (i in 0 until array.length()) {
                    val candidate = array.getJSONObject(i)
                    val chi = candidate.optString("chi")
                    if ((accountOf(chi) == 1) == (pass == 1)) {
                        val base = stripSuffix(chi)
                        // Matches on an exact title ignoring case, or on a score of at least 90
                        // taken with the arguments in either order.
                        if (base.equals(entry.title, ignoreCase = true) ||
                            CallResolver.fuzzyMatchScore(base, entry.title) >= 90.0 ||
                            CallResolver.fuzzyMatchScore(entry.title, base) >= 90.0) {
                            match = candidate
                            break
                        }
                    }
                }
                if (match != null) break
            }
            val target = match
            if (target != null) {
                val existing = target.optJSONArray("messaggi") ?: JSONArray()
                val known = HashSet<String>()
                for (i in 0 until existing.length()) {
                    // Known texts are compared without their "sender: " prefix.
                    known.add(existing.optString(i).substringAfter(": ").trim())
                }
                // A line counts as missing only if neither its whole text nor its text after ": "
                // is already present.
                val missing = lines.filter { !known.contains(it.trim()) && !known.contains(it.substringAfter(": ").trim()) }
                if (missing.isEmpty()) continue
                val texts = JSONArray()
                val times = JSONArray()
                val unread = JSONArray()
                val oldTimes = target.optJSONArray("orari")
                val oldUnread = target.optJSONArray("nuoviMsg")
                val oldMine = target.optJSONArray("mio")
                val mine = JSONArray()
                // Up to 6 missing lines are placed ahead of the existing messages, with time 0,
                // unread only if fresh, and never marked as own.
                for (line in missing.takeLast(6)) {
                    texts.put(line)
                    times.put(0L)
                    unread.put(fresh)
                    mine.put(false)
                }
                for (i in 0 until existing.length()) {
                    texts.put(existing.get(i))
                    times.put(oldTimes?.optLong(i) ?: 0L)
                    unread.put(oldUnread?.optBoolean(i) ?: false)
                    mine.put(oldMine?.optBoolean(i) ?: false)
                }
                // The number of new lines, used to pad the other parallel arrays by the same
                // amount.
                val added = texts.length() - existing.length()
                padJsonArray(added, "vid")
                padJsonArray(added, "fid")
                padJsonArray(added, "cit")
                padJsonArray(added, "pdf")
                padJsonArray(added, "doc")
                padJsonArray(added, "dock")
                padJsonArray(added, "vvid")
                target.put("messaggi", texts).put("orari", times).put("nuoviMsg", unread).put("mio", mine)
            } else {
                var number = ""
                if (!entry.group) {
                    // Non-group notifications get a number only from a contact with exactly the
                    // same name, ignoring case.
                    val contactNumber = contacts.firstOrNull { it.name.equals(entry.title, ignoreCase = true) }?.number
                    if (contactNumber != null) number = contactNumber
                }
                // The last 6 lines make a new chat entry. Only the newest line gets the
                // notification's time, and the others get 0.
                val recent = lines.takeLast(6)
                val times = JSONArray()
                val unread = JSONArray()
                recent.forEachIndexed { index, _ ->
                    times.put(if (index == recent.size - 1) entry.time else 0L)
                    unread.put(fresh)
                }
                array.put(JSONObject().put("chi", entry.title).put("gruppo", entry.group)
                    .put("messaggi", JSONArray(recent)).put("orari", times).put("nuoviMsg", unread)
                    .put("app", "WhatsApp").put("minuti", (System.currentTimeMillis() - entry.time) / 60000)
                    .put("nuovi", true).put("numero", number).put("vocali", JSONArray()))
            }
        }
    }
}

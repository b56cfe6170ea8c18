/*
 * Prepares watch-ready video conversions and caches them in memory and on disk, running them one
 * after another on a single background worker thread. prepareVideo builds a key. getOrStartTask
 * then either returns the existing Entry for that key or creates one, queues it and starts a
 * worker if none is alive; callers then wait on the Entry's latch. Each conversion first tries the
 * disk copy for its key, then a finished copy of the same file content found by hash, and only
 * then runs FrameAnalyzer, saving .zv, optional .wav and .txt files named from a hash of the key.
 * The map, queue and worker reference are all guarded by the map's monitor.
 */
package it.gemini.ponte

import android.content.Context
import android.os.Process

import it.gemini.waponte.Waponte

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object VideoCache {

    // Un lavoro di conversione, tenuto per tutto il processo.
    class Entry(val key: String, val work: () -> FrameAnalyzer.AnalysisResult?) {
        /**
         * Released by the worker only after result has been set, so a caller returning from await
         * sees the final value, which is null when the work failed.
         */
        val latch = CountDownLatch(1)
        @Volatile var result: FrameAnalyzer.AnalysisResult? = null
        /**
         * Set when the worker takes the entry off the queue, before the work runs; after that
         * getOrStartTask no longer tries to move it forward.
         */
        @Volatile var finished = false
        // Ultimo uso: serve alla pulizia in memoria.
        @Volatile var lastAccess = System.currentTimeMillis()
        /**
         * True once the work has ended, successfully or not; expiry and the size limit only drop
         * entries in this state.
         */
        val isDone get() = latch.count == 0L

        fun await(timeoutMs: Long): Boolean = latch.await(timeoutMs, TimeUnit.MILLISECONDS)
    }

    /**
     * Insertion-ordered, so iteration starts at the oldest key; this map's monitor also guards
     * queue and workerThread.
     */
    private val cache = LinkedHashMap<String, Entry>()
    private val queue = ArrayDeque<Entry>()
    private var workerThread: Thread? = null

    // Le conversioni girano qui una alla volta, nell'ordine della coda; a coda
    // vuota il thread termina.
    private fun workerLoop() {
        // A failure to set the priority is ignored, so conversions still run.
        try { Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT) } catch (_: Throwable) {}
        while (true) {
            val entry = synchronized(cache) {
                // The worker reference is cleared inside the same lock getOrStartTask holds, so a
                // task queued right after the queue empties finds no worker and starts a new
                // thread.
                queue.removeFirstOrNull().also { if (it == null) workerThread = null }
            } ?: return
            entry.finished = true
            // Any exception from the work becomes a null result, which callers see as a failed
            // conversion.
            entry.result = try { entry.work() } catch (_: Throwable) { null }
            entry.latch.countDown()
        }
    }

    private fun getOrStartTask(
        key: String,
        prioritize: Boolean,
        work: () -> FrameAnalyzer.AnalysisResult?
    ): Entry {
        return synchronized(cache) {
            val now = System.currentTimeMillis()
            // Expired entries are purged on every request, before the lookup.
            cache.entries.removeAll { isExpired(now, it) }
            val existing = cache[key]
            // A new entry replaces the old one when the key is unknown, or when a finished
            // conversion gave null and this request is prioritized, so a failure is retried only
            // on a prioritized request.
            if (existing == null || (existing.isDone && existing.result == null && prioritize)) {
                val entry = Entry(key, work)
                cache[key] = entry
                // Trims to 4 entries by removing the oldest finished ones; unfinished ones are
                // kept, so the map can stay above 4. The new entry is never done yet, so it is
                // never removed here.
                while (cache.size > 4) {
                    val oldestDone = cache.entries.firstOrNull { it.value.isDone } ?: break
                    cache.remove(oldestDone.key)
                }
                // Prioritized work goes to the front and runs next; work prepared in advance waits
                // at the back.
                if (prioritize) queue.addFirst(entry) else queue.addLast(entry)
                // Starts a worker only when none is running; as a daemon it does not keep the
                // process alive.
                if (workerThread?.isAlive != true) {
                    workerThread = Thread { workerLoop() }.apply {
                        name = "zv-video"
                        isDaemon = true
                        start()
                    }
                }
                return entry
            }
            // Refreshing the access time postpones the 30-minute expiry of a reused entry.
            existing.lastAccess = now
            // If the worker has already taken the entry, remove returns false and the queue is
            // left unchanged.
            if (prioritize && !existing.finished) {
                // chi chiede ora salta davanti a quelli "in anticipo" in coda
                if (queue.remove(existing)) queue.addFirst(existing)
            }
            existing
        }
    }

    /**
     * The folder is created on each call, so writes and listings always find it.
     */
    private fun getVideoDir(context: Context): File =
        File(context.filesDir, "video_amazfit").also { it.mkdirs() }

    // Hash del contenuto del file (primi 16 byte dello SHA-256): lo stesso
    // video arrivato con un link diverso si riconosce e si riusa la versione
    // gia' pronta invece di riconvertirlo.
    private fun computeFileHash(file: File): String? = try {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { stream ->
            val buf = ByteArray(65536)
            while (true) {
                val read = stream.read(buf)
                if (read <= 0) break
                digest.update(buf, 0, read)
            }
        }
        // Only the first 16 digest bytes are kept, giving 32 lowercase hex characters; any read
        // error returns null, which disables reuse by content.
        digest.digest().take(16).joinToString("") { "%02x".format(it) }
    } catch (_: Throwable) {
        null
    }

    // Cerca una versione gia' pronta dello stesso contenuto, qualunque link la
    // identifichi: cosi', quando lo stesso video arriva con un link diverso,
    // non si riconverte ma si usa quello gia' pronto.
    private fun findExistingByHash(context: Context, hash: String): FrameAnalyzer.AnalysisResult? {
        try {
            val dir = getVideoDir(context)
            // Scans every .txt sidecar in the folder; a failed listing returns null.
            for (txt in dir.listFiles { f -> f.name.endsWith(".txt") } ?: return null) {
                // For the text 120|30.0|abc|30.0|12.0§sha:xyz|30.0|12.0, the split into at most 4
                // parts leaves the remainder in part 3. The text after its last '§' is then
                // sha:xyz|30.0|12.0, the content key; sidecars saved without '§' never match.
                val embedded = txt.readText().split("|", limit = 4).getOrNull(3)
                    ?.substringAfterLast('§', "")
                if (embedded == hash) {
                    // A matching sidecar whose .zv is gone loads as null, and the search continues
                    // with the next file.
                    val found = loadEntry(context, dir, txt.name.removeSuffix(".txt"))
                    if (found != null) return found
                }
            }
        } catch (_: Throwable) {}
        return null
    }

    // Chiave della cache per un video preparato: id, fps e tetto del volume.
    // Per i gif (o a richiesta) si aggiunge il marcatore "intera", che la
    // tiene separata dalle chiavi degli altri video.
    fun buildCacheKey(id: String, fps: Double, maxGainDb: Double = 12.0, interactive: Boolean = false): String =
        if (id.startsWith("gif|") || interactive) "${id.removePrefix("gif|")}|$fps|$maxGainDb|intera"
        else "$id|$fps|$maxGainDb"

    /**
     * True when the key is in memory, even if its conversion is still running or has failed, or
     * when a .zv for the key's hash exists on disk.
     */
    fun isCached(context: Context, key: String): Boolean {
        synchronized(cache) { if (cache.containsKey(key)) return true }
        return File(getVideoDir(context), "${hashId(key)}.zv").exists()
    }

    /**
     * The first 10 bytes of the SHA-1 of the key, as 20 hex characters, form the shared file-name
     * stem of an entry's .zv, .wav and .txt.
     */
    private fun hashId(s: String): String =
        MessageDigest.getInstance("SHA-1").digest(s.toByteArray())
            .take(10).joinToString("") { "%02x".format(it) }

    // Prepara (o recupera dalla cache) la versione per l'orologio di un video.
    fun prepareVideo(
        context: Context,
        id: String,
        fps: Double,
        maxGainDb: Double,
        prioritize: Boolean,
        forceInteractive: Boolean = false
    ): Entry {
        // Un gif si prepara sempre in modo interattivo.
        val interactive = forceInteractive || id.startsWith("gif|")
        // The key uses the id without the gif prefix, plus the interactive flag, so a gif and a
        // forced-interactive request for the same link share one key.
        val linkId = id.removePrefix("gif|")
        val key = buildCacheKey(linkId, fps, maxGainDb, interactive)
        // The lambda runs later on the worker thread, not on the caller's.
        return getOrStartTask(key, prioritize) {
            // A disk copy saved earlier under this key is returned at once, before any download.
            val cached = loadById(context, key)
            if (cached != null) cached else {
                val startMs = System.currentTimeMillis()
                val source: File? = if (linkId.startsWith("wav|")) {
                    // Link "wav|": il file locale lo fornisce Waponte.
                    val path = try { Waponte.scaricaVideo(linkId.removePrefix("wav|")) } catch (_: Throwable) { "" }
                    // An exception or an empty path from Waponte leaves no source, and the work
                    // ends with a null result.
                    if (path.isEmpty()) null else File(path)
                } else {
                    // Altrimenti i byte arrivano da TgDiretto e si scrivono in
                    // un file temporaneo.
                    TgDiretto.loadVideo(linkId)
                        ?.let { File(context.cacheDir, "tg_video_zv.mp4").apply { writeBytes(it) } }
                }
                // Stesso video gia' pronto, qualunque link lo identifichi:
                // non riconvertito.
                val fileHash = source?.let { computeFileHash(it) }
                // The content key carries the same fps, gain and interactive flag, so a copy made
                // with other settings is not reused.
                val hashKey =
                    fileHash?.let { buildCacheKey("sha:$it", fps, maxGainDb, interactive) }
                val reused = hashKey?.let { findExistingByHash(context, it) }
                if (reused != null) {
                    // The reused result is saved again under this link's key, so the next loadById
                    // for the link finds it directly.
                    saveEntry(context, key, reused, hashKey)
                    PrefsStore.log(
                        Localizer.localize(
                            "Video per l'Amazfit: stesso file di un video già pronto, non riconvertito",
                            "Video for the Amazfit: same file as a video already prepared, not converted again",
                            "Vídeo para el Amazfit: mismo archivo que un vídeo ya preparado, no se vuelve a convertir",
                            "Vidéo pour l'Amazfit : même fichier qu'une vidéo déjà prête, pas reconvertie",
                            "Vídeo para o Amazfit: mesmo ficheiro de um vídeo já preparado, não convertido de novo",
                            "Vídeo para o Amazfit: mesmo arquivo de um vídeo já preparado, não convertido de novo",
                            "Видео за Amazfit: същият файл като вече готово видео, не се преобразува отново",
                            "Amazfit için video: zaten hazır bir videoyla aynı dosya, yeniden dönüştürülmedi",
                            "Video für die Amazfit: dieselbe Datei wie ein bereits vorbereitetes Video, nicht erneut umgewandelt"
                        ) + if (!prioritize) Localizer.localize(
                            " (preparato in anticipo)", " (prepared in advance)", " (preparado con antelación)",
                            " (préparée à l'avance)", " (preparado com antecedência)",
                            " (preparado com antecedência)", " (подготвено предварително)", " (önceden hazırlandı)",
                            " (im Voraus vorbereitet)"
                        ) else ""
                    )
                    reused
                } else {
                    var result: FrameAnalyzer.AnalysisResult? = null
                    // Without a source nothing is analyzed and the result stays null.
                    if (source != null) {
                        try {
                            result = FrameAnalyzer.analyze(
                                source, fps, maxGainDb, streaming = interactive
                            )
                        } catch (e: Throwable) {
                            PrefsStore.log(
                                "Video per l'Amazfit non riuscito: " + (e.message ?: e.javaClass.simpleName).take(80)
                            )
                        }
                    }
                    result?.let {
                        val label = Localizer.localize(
                            "Video per l'Amazfit", "Video for the Amazfit", "Vídeo para el Amazfit",
                            "Vidéo pour l'Amazfit", "Vídeo para o Amazfit", "Vídeo para o Amazfit",
                            "Видео за Amazfit", "Amazfit için video", "Video für die Amazfit"
                        )
                        // source cannot be null here, because a result exists only when analyze
                        // ran on it.
                        val srcKb = source!!.length() / 1024
                        val outKb = it.video.size / 1024
                        // Durations are truncated to one decimal: 12345 ms becomes 123, then 12.3
                        // s.
                        val secs = (System.currentTimeMillis() - startMs) / 100 / 10.0
                        val extractSecs = it.extractMs / 100 / 10.0
                        val encodeSecs = it.encodeMs / 100 / 10.0
                        // A negative gain marks a video without audio.
                        val audioLabel = if (it.gainDb < 0) "senza audio"
                            else "audio +${it.gainDb} dB"
                        PrefsStore.log(
                            "$label: $srcKb KB → $outKb KB, ${it.frameCount} fotogrammi " +
                                "in $secs s (lettura $extractSecs s, " +
                                "codifica $encodeSecs s, $audioLabel)" +
                                if (!prioritize) Localizer.localize(
                                    " (preparato in anticipo)", " (prepared in advance)", " (preparado con antelación)",
                                    " (préparée à l'avance)", " (preparado com antecedência)",
                                    " (preparado com antecedência)", " (подготвено предварително)",
                                    " (önceden hazırlandı)", " (im Voraus vorbereitet)"
                                ) else ""
                        )
                        // Only a successful conversion is written to disk; a null result writes
                        // nothing.
                        saveEntry(context, key, it, hashKey)
                    }
                    result
                }
            }
        }
    }

    // Cache su disco: nella sessione successiva un video gia' visto parte
    // immediatamente, senza convertirlo di nuovo.
    private fun saveEntry(context: Context, key: String, result: FrameAnalyzer.AnalysisResult, hashKey: String?) {
        // Any disk error is swallowed; the result is still returned to the waiting callers.
        try {
            val dir = getVideoDir(context)
            // loadById recomputes this same stem from the key to find the files again.
            val id = hashId(key)
            // Si scrive solo a conversione compiuta.
            File(dir, "$id.zv").writeBytes(result.video)
            result.audio?.let { File(dir, "$id.wav").writeBytes(it) }
            // Formato: fotogrammi|fps|chiave e, in fondo dopo '§', la chiave
            // del contenuto, se nota.
            File(dir, "$id.txt").writeText(
                "${result.frameCount}|${result.fps}|$key" + if (hashKey != null) "§$hashKey" else ""
            )
            // Si tengono solo i 15 video piu' recenti.
            val entries = dir.listFiles { f -> f.name.endsWith(".zv") }?.sortedWith(NewestFirstComparator()) ?: return
            // Recency is the .zv modification time, which loadEntry refreshes on each read, so the
            // entries past the 15th are the least recently saved or loaded.
            entries.drop(15).forEach { f ->
                deleteEntry(dir, f.name.removeSuffix(".zv"))
            }
        } catch (_: Throwable) {}
    }

    // Voce in memoria scaduta: conclusa e non usata da 30 minuti.
    private fun isExpired(now: Long, e: Map.Entry<String, Entry>): Boolean =
        e.value.isDone && now - e.value.lastAccess > 30L * 60L * 1000L

    /**
     * Deletes disk entries whose stem does not come from a key in keep and whose .zv was last
     * touched more than 30 minutes ago. It returns how many were removed, or on an error the count
     * reached so far.
     */
    fun cleanupStale(context: Context, keep: Set<String>): Int {
        var removed = 0
        return try {
            val dir = getVideoDir(context)
            // keep holds cache keys, so they are hashed to the file stems used on disk.
            val keepIds = keep.map { hashId(it) }.toSet()
            val now = System.currentTimeMillis()
            (dir.listFiles { f -> f.name.endsWith(".zv") } ?: emptyArray()).forEach { f ->
                val id = f.name.removeSuffix(".zv")
                if (id !in keepIds && now - f.lastModified() > 30L * 60L * 1000L) {
                    deleteEntry(dir, id)
                    removed++
                }
            }
            removed
        } catch (_: Throwable) { removed }
    }

    /**
     * Removes all three files of an entry; a missing file is simply not deleted.
     */
    private fun deleteEntry(dir: File, id: String) {
        for (ext in listOf(".zv", ".wav", ".txt")) {
            File(dir, id + ext).delete()
        }
    }

    private fun loadById(context: Context, key: String): FrameAnalyzer.AnalysisResult? =
        loadEntry(context, getVideoDir(context), hashId(key))

    private fun loadEntry(context: Context, dir: File, id: String): FrameAnalyzer.AnalysisResult? {
        return try {
            val zv = File(dir, "$id.zv")
            val txt = File(dir, "$id.txt")
            // Both the video and the sidecar are required; the .wav is optional audio.
            if (!zv.exists() || !txt.exists()) return null
            // Only the first two fields are read, so a key containing '|' after them does not
            // matter. A malformed sidecar or a read error yields null, a cache miss.
            val parts = txt.readText().split("|")
            val wav = File(dir, "$id.wav")
            // Segna il video come usato di recente: la pulizia tiene i piu'
            // recenti.
            zv.setLastModified(System.currentTimeMillis())
            FrameAnalyzer.AnalysisResult(
                video = zv.readBytes(),
                audio = if (wav.exists()) wav.readBytes() else null,
                frameCount = parts[0].toInt(),
                fps = parts[1].toDouble()
            )
        } catch (_: Throwable) { null }
    }
}

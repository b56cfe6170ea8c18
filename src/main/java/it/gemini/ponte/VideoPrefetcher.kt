package it.gemini.ponte

import android.content.Context

import it.gemini.waponte.Waponte

import org.json.JSONArray

/**
 * Preparazione anticipata dei video recenti (WhatsApp e Telegram)
 * per gli orologi visti di recente.
 */
internal object VideoPrefetcher {
    /** Ultime chat Telegram viste (al massimo 5). */
    val recentTgKeys = LinkedHashSet<String>()

    @Volatile
    var prefetching = false

    /** Vero se il nome del modello contiene Bip o Balance. */
    fun matchesBipOrBalance(s: String): Boolean =
        Regex("\\b(bip|balance)\\b", RegexOption.IGNORE_CASE).containsMatchIn(s)

    /** Converte in millisecondi i timestamp che sembrano in secondi. */
    fun toMillis(v: Long): Long =
        if (v in 1..99_999_999_999L) v * 1000L else v

    /**
     * "balance" semplice, non seguito da 2, 3 o ultra.
     */
    fun isPlainBalance(s: String): Boolean =
        Regex("\\bbalance\\b(?!\\s*(2|3|ultra))", RegexOption.IGNORE_CASE).containsMatchIn(s)

    /** Config degli orologi visti negli ultimi 7 giorni (zv_modelli, altrimenti il modello salvato). */
    fun loadRecentModels(context: Context): Set<Pair<Double, Double>> {
        val now = System.currentTimeMillis()
        val names = hashSetOf<String>()
        try {
            val prefs = context.getSharedPreferences("zv_modelli", 0)
            for ((key, value) in prefs.all) {
                // Only Long values count; 7 days is 604,800,000 ms.
                if (value is Long && now - value < 7 * 24 * 60 * 60 * 1000L) names.add(key)
            }
        } catch (_: Throwable) {
        }
        // The saved model is used only when no model was seen in the last 7 days.
        if (names.isEmpty()) {
            val main = PrefsStore
            if (main.watchModel.isNotBlank()) names.add(main.watchModel)
        }
        // Plain Balance is dropped before mapping, so only Balance 2, 3 or Ultra reaches the 10×8
        // config. The set merges models that share a config.
        return names
            // Esclude "Balance" semplice (non seguito da 2, 3 o Ultra).
            .filterNot { isPlainBalance(it) }
            .map { if (matchesBipOrBalance(it)) 10.0 to 8.0 else 30.0 to 12.0 }
            .toSet()
    }

    /** Prepara in cache i video recenti di WhatsApp e Telegram per tutte le config recenti e rimuove quelli non più nelle chat. */
    fun prefetchVideos(context: Context) {
        val maxAgeMs = 24 * 60 * 60 * 1000L
        val maxChatMessages = 10
        val maxChats = 5
        val maxVideosPerWatch = 6
        val now = System.currentTimeMillis()

        // (millis, contenuto)
        val videos = arrayListOf<Pair<Long, String>>()

        // WhatsApp: al massimo 10 messaggi per chat, in al massimo 5 chat.
        var waListed = true
        try {
            if (WaDiretto.isDirectEnabled(context)) {
                val queueChats = linkedMapOf<String, Int>()
                val queueArr = JSONArray(Waponte.messaggi())
                for (i in 0 until queueArr.length()) {
                    val item = queueArr.getJSONObject(i)
                    val chatName = item.optString("gruppo")
                    val direct = item.optString("chat")
                    // Group chats use the chat id. A direct message with a number is keyed "n:"
                    // plus the number; otherwise the chat id is used.
                    val key = when {
                        chatName.isNotEmpty() -> direct
                        direct.endsWith("@g.us") -> direct
                        item.optString("numero").isNotEmpty() -> "n:${item.optString("numero")}"
                        else -> direct
                    }
                    // Once 5 distinct chats are counted, messages from any new chat are skipped,
                    // while chats already counted keep filling up to their limit.
                    if (!queueChats.containsKey(key) && queueChats.size >= maxChats) continue
                    val n = queueChats.getOrDefault(key, 0)
                    // The per-chat limit counts every message read, videos or not.
                    if (n >= maxChatMessages) continue
                    queueChats[key] = n + 1

                    // Values from 1 to 99,999,999,999 are taken as seconds, so 1,700,000,000
                    // becomes 1,700,000,000,000. A missing time gives 0, which is older than a day
                    // and is skipped.
                    val pt = toMillis(item.optLong("quando"))
                    if (item.optBoolean("video") && (now - pt) < maxAgeMs) {
                        videos.add(pt to "wav|${item.optString("id")}")
                    }
                }
            }
        } catch (_: Throwable) {
            // Without the WhatsApp list the valid keys would be incomplete: nothing is removed
            // this time.
            waListed = false
        }

        // TG: ultimi messaggi delle chat recenti.
        val keysSnapshot = synchronized(recentTgKeys) { recentTgKeys.toList() }
        // Iterates over a copy, so trackTgKey can change the set meanwhile.
        for (chatKey in keysSnapshot) {
            // Each chat has its own try, so one failing chat does not stop the rest.
            try {
                val tgArr = JSONArray(Waponte.tgMessaggi(chatKey, maxChatMessages.toLong()))
                for (i in 0 until tgArr.length()) {
                    val item = tgArr.getJSONObject(i)
                    val pt = toMillis(item.optLong("quando"))
                    if (item.optBoolean("video") && (now - pt) < maxAgeMs) {
                        videos.add(pt to "tgv|$chatKey|${item.optInt("id")}")
                    }
                }
            } catch (_: Throwable) {
            }
        }

        val models = loadRecentModels(context)
        // With no recent watch config nothing is removed or prefetched.
        if (models.isEmpty()) return

        // Valid keys are built from every recent video, not only the newest six, so cached videos
        // beyond the prefetch limit are kept. Each video yields one key per watch config.
        val validKeys = videos.flatMap { (_, content) ->
            models.map { (w, h) -> VideoCache.buildCacheKey(content, w, h) }
        }.toSet()
        val removed = if (waListed) VideoCache.cleanupStale(context, validKeys) else 0

        // Takes the newest 6 videos across both apps, so there are at most 6 jobs per config,
        // minus those already cached.
        val jobs = videos
            .sortedByDescending { it.first }
            .take(maxVideosPerWatch)
            .flatMap { (_, content) ->
                models.mapNotNull { (w, h) ->
                    if (!VideoCache.isCached(context, VideoCache.buildCacheKey(content, w, h)))
                        Triple(content, w, h)
                    else null
                }
            }

        for ((content, w, h) in jobs) {
            VideoCache.prepareVideo(context, content, w, h, false)
        }
        if (jobs.isNotEmpty() || removed > 0) {
            PrefsStore.log(
                Localizer.localize("Video per l'Amazfit: ", "Videos for the Amazfit: ", "Vídeos para el Amazfit: ", "Vidéos pour l'Amazfit : ", "Vídeos para o Amazfit: ", "Vídeos para o Amazfit: ", "Видеа за Amazfit: ", "Amazfit için videolar: ", "Videos für die Amazfit: ") +
                    (
                        if (jobs.isNotEmpty())
                            Localizer.localize("${jobs.size} da preparare in anticipo", "${jobs.size} to prepare in advance", "${jobs.size} para preparar", "${jobs.size} à préparer à l'avance", "${jobs.size} a preparar com antecedência", "${jobs.size} para preparar com antecedência", "${jobs.size} за подготвяне предварително", "önceden hazırlanacak ${jobs.size}", "${jobs.size} im Voraus vorzubereiten")
                        else ""
                    ) +
                    (if (jobs.isNotEmpty() && removed > 0) ", " else "") +
                    (
                        if (removed > 0)
                            Localizer.localize("$removed tolti (non più nelle chat)", "$removed removed (no longer in the chats)", "$removed quitados", "$removed supprimées (plus dans les discussions)", "$removed removidos (já não estão nas conversas)", "$removed removidos (não estão mais nas conversas)", "$removed премахнати (вече не са в чатовете)", "$removed kaldırıldı (artık sohbetlerde değil)", "$removed entfernt (nicht mehr in den Chats)")
                        else ""
                    )
            )
        }
    }

    /** Registra l'ora in cui il modello di orologio è stato visto. */
    fun markModelSeen(c: Context, model: String) {
        if (model.isBlank()) return
        try {
            c.getSharedPreferences("zv_modelli", 0)
                .edit().putLong(model, System.currentTimeMillis()).apply()
        } catch (_: Throwable) {
        }
    }

    /** Registra la chat Telegram e avvia il prefetch in background se serve. */
    fun trackTgKey(c: Context, tgKey: String = "") {
        if (tgKey.isNotBlank()) synchronized(recentTgKeys) {
            recentTgKeys.remove(tgKey)
            recentTgKeys.add(tgKey)
            // Re-adding moves the key to the end, so the first one is the least recently seen and
            // is evicted.
            while (recentTgKeys.size > 5) recentTgKeys.remove(recentTgKeys.first())
        }
        if (isPrefetchDue() && !prefetching) {
            // The flag is set before the thread starts, so calls during the 4 s wait do not start
            // another one.
            prefetching = true
            // The application context keeps the thread from holding an Activity.
            val app = c.applicationContext
            Thread({ runPrefetch(app) }, "zv-prefetch").apply {
                isDaemon = true
                start()
            }
        }
    }

    /** Vero se c'è una versione dell'orologio e l'orologio è stato visto negli ultimi 7 giorni. */
    fun isPrefetchDue(): Boolean {
        val s = PrefsStore
        return s.watchVersion.isNotBlank() && (System.currentTimeMillis() - s.zeppSeen) < 7 * 24 * 60 * 60 * 1000L
    }

    private fun runPrefetch(context: Context) {
        try {
            Thread.sleep(4000)
            prefetchVideos(context)
            prefetching = false
        } catch (_: Throwable) {
            // Also cleared on interruption, so later calls can start a new prefetch.
            prefetching = false
        }
    }
}

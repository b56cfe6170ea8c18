package it.gemini.ponte

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object HistoryStore {
    /**
     * Entries older than this are dropped when a new entry is added and skipped on reads.
     */
    private const val KEEP_MS = 86_400_000L       // 24 ore
    private const val ACTIVE_MS = 604_800_000L    // orologio visto nell'ultima settimana → si registra lo storico
    private const val MAX_ITEMS = 150             // tetto di sicurezza
    /**
     * Once set, load returns this copy and never rereads prefs, so nextId is read from prefs only
     * on that first load.
     */
    var cache: JSONArray? = null
    var nextId = 1L

    fun prefs(context: Context) = context.getSharedPreferences("storico_amazfit", Context.MODE_PRIVATE)

    // Sveglie e cronometri: mai nello storico.
    fun isIgnored(pkg: String, cat: String): Boolean {
        // Case-insensitive package match, so a package like "com.android.deskclock" is ignored
        // whatever category it sends.
        if (cat == "alarm" || cat == "stopwatch") return true
        val p = pkg.lowercase()
        return p.contains("clock") || p.contains("alarm")
    }

    fun load(context: Context): JSONArray {
        cache?.let { return it }
        // Stored text that is not valid JSON gives an empty list instead of throwing, while nextId
        // is still read, so ids keep increasing.
        val arr = runCatching {
            JSONArray(prefs(context).getString("voci", "[]") ?: "[]")
        }.getOrDefault(JSONArray())
        nextId = prefs(context).getLong("next", 1L)
        cache = arr
        return arr
    }

    fun persist(context: Context, arr: JSONArray) {
        // The id counter is saved with the list so ids stay unique after a restart; apply() writes
        // asynchronously.
        prefs(context).edit().putString("voci", arr.toString()).putLong("next", nextId).apply()
    }

    /** Notifica del Gateway. `chat` è ricavato dal pacchetto (WhatsApp o Telegram), vuoto per le altre app;
     *  `nome` è il titolo senza il contatore finale tra parentesi. */
    fun addNotification(context: Context, pkg: String, app: String, key: String, titolo: String, testo: String, cat: String, apribile: Boolean, ha_dismiss: Boolean, tahoma: Boolean, foto: String, amazfit: Boolean) {
        if (isIgnored(pkg, cat)) return
        val chat = if (pkg == "com.whatsapp" || pkg == "com.whatsapp.w4b") "whatsapp"
            else if (pkg.startsWith("org.telegram.") || pkg == "org.thunderdog.challegram") "telegram"
            else ""
        // "chi" and "testo" are truncated to 60 and 300 characters. "nome" drops a trailing group
        // that starts with digits, e.g. "Family (3 messages)" becomes "Family".
        val voce = JSONObject()
            .put("tipo", "notif").put("app", app).put("chi", titolo.take(60)).put("testo", testo.take(300))
            .put("key", key)
            .put("chat", chat)
            .put("nome", Regex("\\s*\\(\\d+[^)]*\\)\\s*$").replace(titolo, "").trim())
            .put("pkg", pkg).put("cat", cat)
            .put("rispondi", apribile).put("huawei", ha_dismiss).put("wear", tahoma).put("amazfit", amazfit)
            .put("foto", foto)
        addEntry(context, voce)
    }

    /**
     * These entries have no key, so the duplicate check in addEntry never replaces them. Any
     * source other than exactly "Telegram" is tagged whatsapp.
     */
    fun addMessage(context: Context, fonte: String, mittente: String, testo: String) {
        val voce = JSONObject()
            .put("tipo", "msg").put("app", fonte).put("chi", mittente.take(60)).put("testo", testo.take(300))
            .put("chat", if (fonte == "Telegram") "telegram" else "whatsapp").put("nome", mittente)
        addEntry(context, voce)
    }

    /**
     * Locks on the object, shared with getRecentSince and remove, so the read, rebuild and persist
     * steps do not interleave.
     */
    @Synchronized
    fun addEntry(context: Context, voce: JSONObject) {
        // Checked before load, so with no watch seen nothing is stored and old entries are not
        // pruned here.
        if (!hasRecent()) return // nessun orologio visto di recente: non riempiamo di rumore
        val arr = load(context)
        val now = System.currentTimeMillis()
        // scarta le voci oltre le 24 ore e quella con la stessa key e lo stesso testo
        val nuovo = JSONArray()
        val m = voce.optString("key")
        for (x in 0 until arr.length()) {
            val v = arr.optJSONObject(x) ?: continue
            if (now - v.optLong("quando") > KEEP_MS) continue
            // A repeat of the same key with the same text is removed and the new entry goes to the
            // end. An empty key never counts as a duplicate, and the same key with different text
            // keeps both.
            if (m.isNotEmpty() && v.optString("key") == m && v.optString("testo") == voce.optString("testo")) continue
            nuovo.put(v)
        }
        voce.put("id", nextId++).put("quando", now)
        nuovo.put(voce)
        // Entries are appended in time order, so index 0 is the oldest and is dropped first to
        // stay within 150.
        while (nuovo.length() > MAX_ITEMS) nuovo.remove(0)
        cache = nuovo
        persist(context, nuovo)
    }

    /** Voci delle ultime 24 ore da `finestraMs` in poi, non ignorate, dalla più recente. Se `per` non è
     *  vuoto, le notifiche con quel campo a false restano fuori. */
    @Synchronized
    fun getRecentSince(context: Context, finestraMs: Long, per: String): JSONArray {
        val arr = load(context)
        val now = System.currentTimeMillis()
        val out = JSONArray()
        // Walks from the end so the result is newest first.
        for (x in (arr.length() - 1) downTo 0) {
            val v = arr.optJSONObject(x) ?: continue
            val q = v.optLong("quando")
            if (now - q > KEEP_MS) continue
            // finestraMs is an absolute epoch-millisecond cutoff compared with "quando", not a
            // duration.
            if (q < finestraMs) continue
            // A notification without the `per` field counts as true and is kept. Message entries
            // are never filtered here.
            if (per.isNotEmpty() && v.optString("tipo") == "notif" && !v.optBoolean(per, true)) continue
            // Stored entries also go through the current ignore rule.
            if (v.optString("tipo") == "notif" && isIgnored(v.optString("pkg"), v.optString("cat"))) continue
            out.put(v)
        }
        return out
    }

    fun hasRecent(): Boolean {
        val soglia = System.currentTimeMillis() - ACTIVE_MS
        // A Zepp sighting counts only if a watch version is also recorded.
        return (PrefsStore.watchVersion.isNotBlank() && PrefsStore.zeppSeen > soglia)
            || PrefsStore.huaweiSeen > soglia
            || PrefsStore.wearSeen > soglia
    }

    /** Rimuove per id oppure tutto. Ritorna quante voci ha rimosse. */
    @Synchronized
    fun remove(context: Context, id: Long, tutto: Boolean): Int {
        val arr = load(context)
        var rimosse = 0
        val nuovo = JSONArray()
        for (x in 0 until arr.length()) {
            val v = arr.optJSONObject(x) ?: continue
            // With `tutto` true, every entry is removed and `id` is not used.
            if (!tutto && v.optLong("id") != id) {
                nuovo.put(v)
            } else {
                rimosse++
                val m = v.optString("key")
                if (m.isNotEmpty()) {
                    // All three calls share one runCatching, so a failure skips the remaining
                    // calls for that key but not the removal itself.
                    runCatching {
                        NotificationForwarder.rememberHandledKey(m)
                        NotificationForwarder.replyByKey(context, m)
                        NotificationForwarder.cancelNotification(m)
                    }
                }
            }
        }
        // Persisted even when nothing matched.
        cache = nuovo
        persist(context, nuovo)
        return rimosse
    }
}

package it.gemini.ponte

import android.content.Context
import it.gemini.waponte.Listener
import it.gemini.waponte.Waponte
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Collegamento diretto a Telegram tramite la libreria Waponte (tg*): stato, dialoghi, chat dei
 * preferiti, video.
 */
object TgDiretto {

    class Chat(val key: String, val title: String, val phone: String, val user: String)

    @Volatile
    private var started = false

    // Dialoghi letti al massimo ogni 20 secondi.
    @Volatile
    private var dialogs = JSONArray()
    @Volatile
    private var dialogsAt = 0L

    private fun prefs(c: Context) = c.getSharedPreferences("ponte", Context.MODE_PRIVATE)

    fun isEnabled(c: Context): Boolean = prefs(c).getBoolean("tgDiretto", false)

    // Avvia il client con l'id e l'hash API salvati nelle impostazioni; gli eventi vanno nel log.
    fun start(c: Context) {
        if (started || !isEnabled(c)) return
        val apiId = prefs(c).getString("tgApiId", "")?.toLongOrNull() ?: return
        try {
            Waponte.tgStart(File(c.filesDir, "tdlib").absolutePath, apiId, prefs(c).getString("tgApiHash", "") ?: "", object : Listener {
                override fun onEvent(type: String, dataJSON: String) { PrefsStore.log("Telegram diretto: $type ${dataJSON.take(140)}") }
            })
            started = true
        } catch (t: Throwable) {
            PrefsStore.log("Telegram diretto: " + (t.message ?: t.javaClass.simpleName).take(140))
        }
    }

    fun isLinked(c: Context): Boolean = isEnabled(c) && started && try { Waponte.tgStatus() == "pronto" } catch (e: Throwable) { false }

    private fun loadDialogs(): JSONArray {
        if (System.currentTimeMillis() - dialogsAt > 20_000L) try {
            dialogs = JSONArray(Waponte.tgDialoghi(100L))
            dialogsAt = System.currentTimeMillis()
        } catch (e: Throwable) {}
        return dialogs
    }

    private fun dialogList() = loadDialogs().let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } }

    /** Titolo del dialogo con quella chiave, "" se non c'è. */
    fun displayName(key: String): String = dialogList().firstOrNull { it.optString("key") == key }?.optString("title") ?: ""

    /**
     * Chat Telegram del preferito: la chiave salvata se ci si fida, poi il numero, poi il nome
     * del dialogo (uguale o con somiglianza >= 90, esclusi i gruppi).
     */
    fun resolveChat(c: Context, fav: JSONObject, trustStored: Boolean = false): Chat? {
        val stored = fav.optString("tgKey")
        if (trustStored && stored.isNotBlank()) return Chat(stored, fav.optString("nome"), fav.optString("numero"), fav.optString("tgUser"))
        val digits = fav.optString("numero").filter { it.isDigit() }
        if (digits.length >= 6) {
            val found = try { Waponte.tgResolvePhone(digits) } catch (e: Throwable) { "" }
            if (found.isNotEmpty()) JSONObject(found).let {
                return Chat(it.optString("key"), it.optString("title"), it.optString("phone"), it.optString("user"))
            }
        }
        val nome = fav.optString("nome")
        if (nome.isBlank()) return null
        val d = dialogList().firstOrNull { !it.optBoolean("gruppo") && (it.optString("title").equals(nome, true) ||
            CallResolver.fuzzyMatchScore(it.optString("title"), nome) >= 90.0) }
            ?: dialogList().firstOrNull { stored.isNotBlank() && it.optString("key") == stored } ?: return null
        return Chat(d.optString("key"), d.optString("title"), "", "")
    }

    /** Nomi con cui Telegram mostra le chat del preferito. */
    fun chatIdsFor(c: Context, fav: JSONObject): Set<String> {
        val chat = resolveChat(c, fav, trustStored = true) ?: return emptySet()
        return setOf(displayName(chat.key).ifEmpty { chat.title }, chat.user).filter { it.isNotBlank() }.toSet()
    }

    /** Nome del preferito collegato alla chat (stessa chiave), null se nessuno. */
    fun favoriteForChat(c: Context, key: String): String? {
        val favs = try { JSONArray(PrefsStore.favorites) } catch (e: Exception) { return null }
        for (i in 0 until favs.length()) {
            val o = favs.optJSONObject(i) ?: continue
            if (o.optString("tg") == "no" || o.optBoolean("gruppo")) continue
            if (o.optString("tgKey").isNotBlank() && o.optString("tgKey").split(":").take(2) == key.split(":").take(2)) return o.optString("nome")
        }
        return null
    }

    /** Chat letta sull'orologio: la segna letta su Telegram e ne ricorda l'ora. */
    fun markRead(c: Context, key: String, messageId: Long) {
        try { Waponte.tgLetti(key, messageId) } catch (e: Throwable) {}
        c.getSharedPreferences("tg_letti", Context.MODE_PRIVATE).edit().putLong(key, System.currentTimeMillis()).apply()
    }

    /** Ora dell'ultima lettura della chat sull'orologio (0 se mai). */
    fun getLastReadTime(c: Context, key: String): Long = c.getSharedPreferences("tg_letti", Context.MODE_PRIVATE).getLong(key, 0L)

    /** Byte del video di un link "tgv|chiave|id", null se non si scarica. */
    fun loadVideo(link: String): ByteArray? {
        val parts = link.split("|")
        if (parts.size < 3) return null
        return try { Waponte.tgVideo(parts[1], parts[2].toLong()) } catch (e: Throwable) { null }
    }
}

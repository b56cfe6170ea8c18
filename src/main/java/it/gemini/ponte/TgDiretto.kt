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
                override fun onEvent(type: String, dataJSON: String) {
                    PrefsStore.log("Telegram diretto: $type ${dataJSON.take(140)}")
                    // Un messaggio nuovo va all'orologio come uno di WhatsApp; i preferiti rileggono i dialoghi.
                    if (type == "msgnuovo") try {
                        val p = JSONObject(dataJSON)
                        JsonArrayHandler.resetCacheTime()
                        ChatStore.notifyTelegram(c, p.optString("key"), p.optString("titolo"), p.optBoolean("gruppo"), p.optString("da"),
                            p.optString("daNome"), p.optString("testo"), p.optBoolean("muto"))
                        VideoPrefetcher.trackTgKey(c, p.optString("key"))
                    } catch (e: Exception) {}
                }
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

    /** Chat del nome dato sull'orologio: quella del preferito con quel nome o del dialogo che si chiama così; null se nessuna. */
    private fun findChat(c: Context, who: String): Chat? {
        val fav = FavoritesStore.findByName(who) ?: JSONObject().put("nome", ChatReplyHelper.cleanChatName(who))
        return if (fav.optString("tg") == "no") null else resolveChat(c, fav)
    }

    /**
     * Chat Telegram per l'orologio, come quelle di WhatsApp: quella di [who] (gli ultimi 10 messaggi) oppure le
     * 3 più recenti, prima quelle con messaggi non letti (gli ultimi 5). Le chat mostrate si segnano lette; "nuovi"
     * solo se il dialogo è cambiato dopo l'ultima lettura sull'orologio.
     */
    fun readChats(c: Context, who: String): JSONArray {
        val result = JSONArray()
        val selected = if (who.isBlank()) dialogList().sortedByDescending { it.optInt("unread") > 0 }.take(3) else {
            val chat = findChat(c, who) ?: return result
            listOf(dialogList().firstOrNull { JsonArrayHandler.telegramKeyPrefix(it.optString("key")) == JsonArrayHandler.telegramKeyPrefix(chat.key) }
                ?: JSONObject().put("key", chat.key).put("title", chat.title))
        }
        for (d in selected) {
            val key = d.optString("key")
            val all = try { JSONArray(Waponte.tgMessaggi(key, 0L)) } catch (e: Throwable) { continue }
            // Dal più nuovo al più vecchio: si girano per mostrarli in ordine.
            val recent = (0 until all.length()).map { all.getJSONObject(it) }.take(if (who.isBlank()) 5 else 10).reversed()
            val texts = JSONArray(); val times = JSONArray(); val mine = JSONArray(); val cit = JSONArray(); val voices = JSONArray()
            for (m in recent) {
                val mio = m.optBoolean("mio")
                val testo = if (m.optBoolean("vocale") || m.optBoolean("foto")) JsonArrayHandler.buildMessage(m.optString("testo"), mio,
                    m.optLong("quando"), "Telegram", m.optBoolean("vocale"), m.optBoolean("foto")).optString("testo") else m.optString("testo")
                // Nei gruppi il testo è preceduto dal mittente.
                texts.put(if (d.optBoolean("gruppo") && !mio && m.optString("da").isNotBlank()) m.optString("da") + ": " + testo else testo)
                times.put(m.optLong("quando")); mine.put(mio); cit.put("tg|$key|" + m.optLong("id"))
                if (m.optBoolean("vocale")) voices.put(JSONObject().put("id", "tg|$key|" + m.optLong("id")).put("nome", d.optString("title"))
                    .put("secondi", m.optInt("secondi")).put("quando", m.optLong("quando")).put("nuovo", !mio).put("mio", mio))
            }
            val newest = recent.lastOrNull()
            result.put(JSONObject().put("chi", d.optString("title") + " · Telegram").put("gruppo", d.optBoolean("gruppo"))
                .put("messaggi", texts).put("app", "Telegram").put("minuti", (System.currentTimeMillis() - (newest?.optLong("quando") ?: 0L)) / 60000)
                .put("nuovi", d.optInt("unread") > 0 && d.optLong("quando") > getLastReadTime(c, key)).put("orari", times).put("mio", mine).put("cit", cit)
                .put("vocali", voices))
            if (newest != null) markRead(c, key, newest.optLong("id"))
        }
        return result
    }

    /** Risponde con un testo alla chat di [who], citando il messaggio scelto sull'orologio; null se la chat non si trova. */
    fun sendReply(c: Context, who: String, text: String): String? {
        val chat = findChat(c, who) ?: return null
        val quoted = VoiceKeyProvider.consumeTg(chat.key)
        if (quoted > 0) Waponte.tgSendTextCita(chat.key, text, quoted) else Waponte.tgSendText(chat.key, text)
        JsonArrayHandler.resetCacheTime()
        val name = displayName(chat.key).ifEmpty { chat.title }
        PrefsStore.log("Telegram diretto: messaggio a $name")
        return Localizer.localize("messaggio Telegram inviato a $name", "Telegram message sent to $name", "mensaje de Telegram enviado a $name",
            "message Telegram envoyé à $name", "mensagem de Telegram enviada para $name", "mensagem de Telegram enviada para $name",
            "съобщението в Telegram е изпратено до $name", "Telegram mesajı $name kişisine gönderildi", "Telegram-Nachricht an $name gesendet")
    }

    /** Manda alla chat di [who] un vocale Ogg/Opus registrato sull'orologio; null se la chat non si trova. */
    fun sendVoice(c: Context, who: String, ogg: ByteArray, seconds: Long): String? {
        val chat = findChat(c, who) ?: return null
        val quoted = VoiceKeyProvider.consumeTg(chat.key)
        val levels = ByteArray(64) { 30 }
        if (quoted > 0) Waponte.tgSendVoiceCita(chat.key, ogg, seconds, levels, quoted) else Waponte.tgSendVoice(chat.key, ogg, seconds, levels)
        JsonArrayHandler.resetCacheTime()
        val name = displayName(chat.key).ifEmpty { chat.title }
        PrefsStore.log("Telegram diretto: vocale a $name")
        return Localizer.localize("vocale Telegram inviato a $name", "Telegram voice message sent to $name", "audio de Telegram enviado a $name",
            "message vocal Telegram envoyé à $name", "mensagem de voz de Telegram enviada para $name", "áudio de Telegram enviado para $name",
            "гласовото съобщение в Telegram е изпратено до $name", "Telegram sesli mesajı $name kişisine gönderildi", "Telegram-Sprachnachricht an $name gesendet")
    }

    /** Byte del video di un link "tgv|chiave|id", null se non si scarica. */
    fun loadVideo(link: String): ByteArray? {
        val parts = link.split("|")
        if (parts.size < 3) return null
        return try { Waponte.tgVideo(parts[1], parts[2].toLong()) } catch (e: Throwable) { null }
    }
}

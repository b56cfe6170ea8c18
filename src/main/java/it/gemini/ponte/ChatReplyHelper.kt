package it.gemini.ponte

import android.app.Notification
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle

import org.json.JSONArray
import org.json.JSONObject

/**
 * Cache delle chat recenti (WhatsApp e Telegram) ricevute come notifiche
 * Android, insieme alla loro azione di risposta, per leggerle e rispondere.
 */
object ChatReplyHelper {

    class ChatEntry(
        val title: String,
        val group: Boolean,
        val messages: List<String>,
        val action: Notification.Action?,
        val timestamp: Long,
        val app: String
    ) { @Volatile var replied: Boolean = false }

    // Pacchetti dei client Telegram.
    val telegramPackages = listOf(
        "org.telegram.messenger",
        "org.telegram.messenger.web",
        "org.telegram.plus",
        "org.thunderdog.challegram",
        "tw.nekomimi.nekogram"
    )

    fun appForPackage(pkg: String): String? = when {
        pkg in WhatsAppSender.whatsAppPackages -> "WhatsApp"
        pkg in telegramPackages -> "Telegram"
        else -> null
    }

    private val recentChats = LinkedHashMap<String, ChatEntry>()

    // Frasi come "su Telegram" / "via Telegram" in coda al nome della chat.
    private val telegramSuffixRegex = Regex("(?i)\\s+(su|on|en|in|por|per|via|da)\\s+telegram\\s*$")

    // Suffisso che marca le chat Telegram nel campo "chi".
    private const val TG_TAG = " \u00B7 Telegram" // " · Telegram"

    /**
     * "Casa su Telegram" and "Casa · Telegram" both become "Casa"; other names are only trimmed.
     */
    fun cleanChatName(name: String): String =
        if (isTelegramChat(name)) telegramSuffixRegex.replace(name.removeSuffix(TG_TAG), "").trim() else name.trim()

    fun isTelegramChat(name: String): Boolean = name.endsWith(TG_TAG) || telegramSuffixRegex.containsMatchIn(name)

    /**
     * Chat più simile a [name] tra quelle della stessa app (Telegram se il
     * nome porta l'indicazione Telegram, altrimenti WhatsApp), purché il
     * punteggio sia almeno 76.
     */
    fun findChat(name: String): ChatEntry? {
        val app = if (isTelegramChat(name)) "Telegram" else "WhatsApp"
        val target = cleanChatName(name)
        // Returns null when no chat of that app is cached. On equal scores the newest chat wins.
        val (best, bestScore) = snapshotChats()
            .filter { it.app == app }
            .map { it to CallResolver.fuzzyMatchScore(it.title, target) }
            .maxByOrNull { it.second } ?: return null
        // Written as a negated test so that a NaN score is also rejected.
        if (!(bestScore >= 76.0)) return null
        return best
    }

    /**
     * Copies under the lock, newest first, so callers can filter and iterate without holding it.
     */
    fun snapshotChats(): List<ChatEntry> =
        synchronized(recentChats) { recentChats.values.toList().reversed() }

    /**
     * JSON delle chat recenti (al massimo 5), con gli ultimi messaggi di
     * ciascuna; le chat restituite vengono segnate come consegnate.
     *
     * [telegramOnly]: solo chat Telegram.
     * [fromWho] non vuoto: solo chat il cui nome somiglia a [fromWho]
     * (CallResolver.fuzzyMatchScore almeno 76).
     */
    fun buildChatsJson(telegramOnly: Boolean = false, fromWho: String = ""): JSONArray {
        var source = snapshotChats()
        if (telegramOnly) source = source.filter { it.app == "Telegram" }
        if (fromWho.isNotBlank()) {
            val target = cleanChatName(fromWho)
            source = source.filter {
                CallResolver.fuzzyMatchScore(it.title, target) >= 76.0
            }
        }
        val unread = source.filter { !it.replied }
        // Le chat già consegnate hanno replied=true: se non ce ne sono di
        // nuove si ripropongono le ultime 3, tranne quando si chiedono solo
        // le chat Telegram senza indicare un nome.
        val list = if ((!telegramOnly || fromWho.isNotBlank()) && unread.isEmpty()) source.take(3) else unread
        val msgArr = JSONArray()
        for (chat in list.take(5)) {
            // Al massimo gli ultimi 4 messaggi per chat.
            val msgs = JSONArray()
            for (m in chat.messages.takeLast(4)) msgs.put(m)
            msgArr.put(JSONObject()
                .put("chi", chat.title + if (chat.app == "Telegram") TG_TAG else "")
                .put("gruppo", chat.group)
                .put("messaggi", msgs)
                .put("app", chat.app)
                .put("minuti", (System.currentTimeMillis() - chat.timestamp) / 60000)
                .put("nuovi", !chat.replied)
            )
            // Only the chats actually emitted (at most 5) are marked, and this write runs outside
            // the lock.
            chat.replied = true
        }
        return msgArr
    }

    fun cacheChat(chat: ChatEntry) {
        synchronized(recentChats) {
            // Removing first moves the title to the end of the insertion order. Assigning to an
            // existing key alone would keep its old position, so the entry would be evicted early.
            recentChats.remove(chat.title)
            recentChats[chat.title] = chat
            // Caps the cache at 15 entries, dropping the oldest inserted. Entries are keyed by
            // title only, so a WhatsApp chat and a Telegram chat with the same title replace each
            // other.
            while (recentChats.size > 15) recentChats.remove(recentChats.keys.first())
        }
    }

    /** Rimuove una chat dalla cache e la restituisce. */
    fun removeChat(title: String): ChatEntry? = synchronized(recentChats) { recentChats.remove(title) }

    fun sendReply(context: Context, name: String, text: String): String? {
        val chat = findChat(name) ?: return null
        val action = chat.action ?: return null
        val remoteInputs = action.remoteInputs ?: return null
        val input = remoteInputs.firstOrNull { it.allowFreeFormInput } ?: return null
        return try {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putCharSequence(input.resultKey, text)
            RemoteInput.addResultsToIntent(remoteInputs, intent, bundle)
            // Exceptions return null; the log line is written only after send returns.
            action.actionIntent.send(context, 0, intent)
            PrefsStore.log(chat.app + Localizer.localize(": risposta a", ": reply to", ": respuesta a", " : réponse à", ": resposta a", ": resposta para", ": отговор на", ": yanıt:", ": Antwort an") + " " + chat.title)
            Localizer.localize("risposta ${chat.app} inviata a", "${chat.app} reply sent to", "respuesta de ${chat.app} enviada a", "Réponse ${chat.app} envoyée à", "Resposta de ${chat.app} enviada para", "Resposta de ${chat.app} enviada para", "Отговор в ${chat.app} е изпратен до", "${chat.app} yanıtı gönderildi:", "${chat.app}-Antwort gesendet an") + " ${chat.title}"
        } catch (e: Exception) { null }
    }
}

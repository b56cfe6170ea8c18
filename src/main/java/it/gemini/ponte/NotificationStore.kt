package it.gemini.ponte

/**
 * Le notifiche di chat (WhatsApp, Telegram) del telefono, più recenti prima: una vista sulla cache
 * di ChatReplyHelper, dove "mostrata all'orologio" è il suo "replied".
 */
object NotificationStore {

    class Entry(private val chat: ChatReplyHelper.ChatEntry) {
        val app get() = chat.app
        val title get() = chat.title
        val lines get() = chat.messages
        val group get() = chat.group
        val time get() = chat.timestamp
        var shown: Boolean
            get() = chat.replied
            set(v) { chat.replied = v }
    }

    fun all(): List<Entry> = ChatReplyHelper.snapshotChats().map { Entry(it) }
}

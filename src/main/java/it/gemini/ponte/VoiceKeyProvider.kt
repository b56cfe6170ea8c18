package it.gemini.ponte

// Chiave del messaggio da citare nella risposta, per WhatsApp ("wa|...")
// o Telegram ("tg|chat|id"). Scade dopo 10 minuti e si consuma una volta.
object VoiceKeyProvider {

    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    const val KEY_MAX_AGE_MS = 10L * 60 * 1000
    @Volatile private var pending = ""
    @Volatile private var savedAt = 0L
    fun isFresh() = pending.isNotEmpty() &&
        System.currentTimeMillis() - savedAt < KEY_MAX_AGE_MS
    fun store(r: String) {
        // A new key replaces any pending one, and its age starts again.
        pending = r.trim()
        savedAt = System.currentTimeMillis()
    }
    // La chiave si consuma una sola volta; per Telegram solo se corrisponde
    // alla chat indicata.
    @Synchronized
    fun consumeWa(): String {
        if (!isFresh() || !pending.startsWith("wa|")) return ""
        // The optional "mio|" marker after "wa|" is dropped from the returned key.
        val k = pending.removePrefix("wa|").removePrefix("mio|")
        pending = ""
        PrefsStore.log(Localizer.localize(
            "Risposta citando il messaggio", "Reply quoting the message", "Respuesta citando el mensaje",
            "Répondre en citant le message", "Responder citando a mensagem", "Responder citando a mensagem",
            "Отговор с цитат на съобщението", "Mesajı alıntılayarak yanıtla", "Mit Zitat der Nachricht antworten",
        ))
        return k
    }
    @Synchronized
    fun consumeTg(key: String): Long {
        // The trailing "|" stops key "12" from matching a pending "tg|123|…"; a key for another
        // chat stays pending.
        if (!isFresh() || !pending.startsWith("tg|$key|")) return 0L
        // A last segment that is not a number gives 0, but the key is still consumed.
        val id = pending.substringAfterLast('|').toLongOrNull() ?: 0L
        pending = ""
        if (id > 0) PrefsStore.log(Localizer.localize(
            "Risposta citando il messaggio", "Reply quoting the message", "Respuesta citando el mensaje",
            "Répondre en citant le message", "Responder citando a mensagem", "Responder citando a mensagem",
            "Отговор с цитат на съобщението", "Mesajı alıntılayarak yanıtla", "Mit Zitat der Nachricht antworten",
        ))
        return id
    }
}

/*
 * Data holder for one chat; its display title changes only when count is exactly 1.
 */
package it.gemini.ponte

data class Chat(
    val jid: String,
    val title: String,
    val group: Boolean,
    val phone: String,
    val messages: List<Any>,
    val count: Int
) {
    /** Titolo da mostrare: con conto 1 passa da WaDiretto.stripSuffix. */
    fun getDisplayTitle(): String {
        return if (count == 1) WaDiretto.stripSuffix(title) else title
    }

    override fun toString(): String {
        // Labels phone as numero and count as conto, and prints every message in full.
        return "Chat(jid=$jid, title=$title, group=$group, numero=$phone, msgs=$messages, conto=$count)"
    }
}

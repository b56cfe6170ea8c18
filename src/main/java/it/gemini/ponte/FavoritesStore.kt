/*
 * Keeps the favorites as a JSON array stored as text in PrefsStore.favorites, builds display
 * labels for its entries, makes entries from Telegram chats and looks them up by cleaned name.
 * startSync sets the volatile syncing flag and runs runSync on a new thread, so only one check
 * runs at a time. runSync waits for the enabled services, fills in empty "wa" and "tg" fields, and
 * then writes the results back into a freshly reloaded list. In those fields an empty value means
 * not yet checked and "no" means not reachable; any other value means reachable.
 */
package it.gemini.ponte

import android.content.Context
import it.gemini.waponte.Waponte
import org.json.JSONArray
import org.json.JSONObject

// Rubrica dei preferiti: caricamento, etichette e verifica WhatsApp/Telegram.
object FavoritesStore {

    /**
     * Stored text that is missing or not valid JSON gives an empty array, so callers never see a
     * parse exception.
     */
    fun loadFavorites(): JSONArray = try {
        JSONArray(PrefsStore.favorites)
    } catch (e: Exception) { JSONArray() }

    /**
     * A group shows one platform: Telegram when it has a tgKey, otherwise WhatsApp. A contact
     * lists each of its channels, and "?" marks a channel not yet checked. For example, nome
     * "Anna", a number, wa "" and tg "no" gives "Anna (WhatsApp?, phone)", with the phone word in
     * the current language.
     */
    fun label(o: JSONObject): String {
        if (o.optBoolean("gruppo")) {
            val tg = o.optString("tgKey").isNotBlank()
            val word = Localizer.localize(
                "gruppo WhatsApp", "WhatsApp group", "grupo de WhatsApp", "Groupe WhatsApp", "Grupo do WhatsApp", "Grupo do WhatsApp", "Група в WhatsApp", "WhatsApp grubu", "WhatsApp-Gruppe",
            )
            val sapp = Localizer.localize(
                "gruppo Telegram", "Telegram group", "grupo de Telegram", "Groupe Telegram", "Grupo do Telegram", "Grupo do Telegram", "Група в Telegram", "Telegram grubu", "Telegram-Gruppe",
            )
            return "${o.optString("nome")} (${if (tg) sapp else word})"
        }
        val reach = mutableListOf<String>()
        // WhatsApp is listed only when there is a number and the field is not "no".
        if (o.optString("wa") != "no" && o.optString("numero").isNotBlank()) {
            reach.add("WhatsApp" + if (o.optString("wa").isEmpty()) "?" else "")
        }
        // Telegram does not depend on a number here, only on the field not being "no".
        if (o.optString("tg") != "no") reach.add("Telegram" + if (o.optString("tg").isEmpty()) "?" else "")
        if (o.optString("numero").isNotBlank()) reach.add(Localizer.localize(
            "telefono", "phone", "teléfono", "téléphone", "telefone", "telefone", "телефон", "telefon", "Telefon",
        ))
        return "${o.optString("nome")} (${reach.joinToString(", ")})"
    }

    /**
     * The number gets exactly one leading "+", so "39333" and "+39333" both become "+39333". "tg"
     * is "si" because the chat came from Telegram. "wa" is left empty for a later check when there
     * is a phone number, and is "no" when there is none.
     */
    fun toJson(c: Context, ch: TgDiretto.Chat): JSONObject {
        val obj = JSONObject()
            .put("nome", ch.title)
            .put("numero", if (ch.phone.isBlank()) "" else "+" + ch.phone.removePrefix("+"))
            .put("tg", "si")
            .put("wa", if (ch.phone.isBlank()) "no" else "")
        if (ch.user.isNotBlank()) obj.put("tgUser", ch.user)
        return obj
    }

    fun findByName(who: String): JSONObject? {
        // Cerca un preferito per nome esatto (senza distinzione maiuscole),
        // dopo la stessa pulizia applicata al nome della chat.
        val t = ChatReplyHelper.cleanChatName(who).removeSuffix(" · Telegram").trim()
        // If cleaning leaves an empty name, nothing matches.
        if (t.isEmpty()) return null
        val arr = loadFavorites()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            // Stored names are trimmed too, and the first match wins when names repeat.
            if (o.optString("nome").trim().equals(t, ignoreCase = true)) return o
        }
        return null
    }

    // Evita che partano piu' sync insieme.
    @Volatile
    var syncing = false

    /**
     * If a sync is already running this returns at once, and done is not called for this request.
     */
    fun startSync(c: Context, done: (() -> Unit)? = null) {
        if (syncing) return
        syncing = true
        Thread { runSync(c, done) }.start()
    }

    private fun runSync(c: Context, done: (() -> Unit)?) {
        try {
            // Attende fino a circa un minuto che WhatsApp e Telegram siano pronti.
            for (attempt in 0 until 30) {
                val waOk = !WaDiretto.isDirectEnabled(c) || WaDiretto.isReady(c)
                val tgOk = !TgDiretto.isEnabled(c) || TgDiretto.isLinked(c)
                // The attempt > 0 condition forces at least one 2-second wait. A disabled service
                // counts as ready. After 30 attempts the sync goes on with whatever is ready.
                if (waOk && tgOk && attempt > 0) break
                Thread.sleep(2000)
            }
            val arr = loadFavorites()
            var changed = false
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // Groups and entries without a number are skipped.
                if (o.optString("numero").isBlank() || o.optBoolean("gruppo")) continue
                // Numero normalizzato come per l'invio.
                val digits = WhatsAppSender.normalizePhone(c, o.optString("numero"))

                // Only unchecked entries are queried, and the returned jid becomes the "wa" value.
                // An empty answer or an error leaves the field empty, so the next sync tries it
                // again.
                if (o.optString("wa").isEmpty() && WaDiretto.isReady(c)) {
                    runCatching {
                        val jid = Waponte.onWhatsApp(digits)
                        if (jid.isNotEmpty()) {
                            o.put("wa", jid); changed = true
                        }
                    }
                }
                if (o.optString("tg").isEmpty() && TgDiretto.isLinked(c)) {
                    // Risolve il numero su Telegram; senza chat l'esito "no"
                    // viene comunque salvato.
                    runCatching {
                        val resolved = Waponte.tgResolvePhone(digits)
                        // The chat lookup is used only as a fallback when the phone lookup returns
                        // nothing.
                        val chat = if (resolved.isEmpty()) TgDiretto.resolveChat(c, o, trustStored = false) else null
                        if (resolved.isEmpty() && chat == null) {
                            o.put("tg", "no")
                        } else if (chat != null) {
                            o.put("tg", "si")
                            if (chat.user.isNotBlank()) o.put("tgUser", chat.user)
                        } else {
                            o.put("tg", "si")
                            // The phone lookup result is read as JSON text that may carry a "user"
                            // field.
                            val user = JSONObject(resolved).optString("user")
                            if (user.isNotBlank()) o.put("tgUser", user)
                        }
                        changed = true
                    }
                }
            }
            if (changed) {
                // Salva solo se la lista non e' cambiata nel frattempo
                // (stessi nomi nelle stesse posizioni).
                val fresh = loadFavorites()
                // If entries were added, removed or reordered during the checks, the results are
                // dropped and nothing is saved.
                if (fresh.length() == arr.length() && (0 until arr.length()).all { i ->
                        fresh.optJSONObject(i)?.optString("nome") == arr.optJSONObject(i)?.optString("nome")
                    }
                ) {
                    // Only the check results are copied into the current list, so other edits stay.
                    for (i in 0 until arr.length()) {
                        val o = arr.optJSONObject(i) ?: continue
                        val f = fresh.optJSONObject(i) ?: continue
                        // If the number changed in the meantime, the results for that entry are
                        // skipped, because they belong to the old number.
                        if (f.optString("numero") != o.optString("numero")) continue
                        for (k in listOf("wa", "tg", "tgUser")) {
                            // Only empty fields are filled, so values set meanwhile are kept. For
                            // example, fresh tg "" with a checked tg "si" becomes "si".
                            if (f.optString(k).isEmpty() && o.optString(k).isNotEmpty()) f.put(k, o.opt(k))
                        }
                    }
                    PrefsStore.favorites = fresh.toString()
                    PrefsStore.log(Localizer.localize(
                        "Preferiti verificati: ", "Favorites checked: ", "Favoritos verificados: ", "Favoris vérifiés : ",
                        "Favoritos verificados: ", "Favoritos verificados: ", "Проверени любими: ", "Favoriler kontrol edildi: ",
                        "Favoriten geprüft: ",
                    ) + (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.joinToString(", ") { label(it) })
                }
            }
        } catch (e: Throwable) {
            // Qualsiasi errore interrompe la sync.
        }
        // The flag is cleared on every path, because the catch above swallows any error. done runs
        // on the worker thread.
        syncing = false
        done?.invoke()
    }
}

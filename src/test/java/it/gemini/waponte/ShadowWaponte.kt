package it.gemini.waponte

import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * Stand-in for the native Go library behind Waponte (WhatsApp multi-device and Telegram clients,
 * services that can't be had here). Registered as a Robolectric shadow (src/test/resources/it/gemini/
 * robolectric.properties), so it answers the natives for the tests and the start host. It holds
 * accounts, chats and messages in memory, seeded from the JSON file named by the system property
 * "waponte.dati" when the binding loads, or by usa() in a test (sample: src/test/resources/waponte/esempio.json), records what the app sends and
 * emits the listener events: "collegato"/"connesso" on start, "messaggio" + "msgnuovo" for each
 * incoming message (the seed's "arrivi", or arriva()), "vocale" for voice notes, "storico"; on Telegram,
 * "stato" on start and "msgnuovo" for each incoming message (tgArriva()).
 */
@Implements(Waponte::class)
class ShadowWaponte {
    companion object {
        private var seed = JSONObject()
        private val conti = arrayOf(JSONObject(), JSONObject())
        /** Newest first, as the app reads them. */
        private var messaggi = ArrayList<JSONObject>()
        private var listener: Listener? = null
        private var tgListener: Listener? = null
        private var tgStato = ""
        private var nextId = 1
        /** What the app sent: one object per text or voice note. */
        @JvmStatic val inviati = ArrayList<JSONObject>()

        private var loaded: String? = null

        // Seeds the state; the app's listeners stay, and an account already listened to reconnects.
        private fun load(path: String) {
            loaded = path
            seed = if (path.isNotEmpty()) JSONObject(File(path).readText()) else JSONObject()
            val c = seed.optJSONArray("conti") ?: JSONArray()
            for (i in 0..1) conti[i] = JSONObject((c.optJSONObject(i) ?: JSONObject()).toString())
            messaggi = ArrayList(list(seed.optJSONArray("messaggi")).sortedByDescending { it.optLong("quando") })
            tgStato = if (tgListener != null) tg().optString("stato", "da collegare") else ""
            nextId = 1; inviati.clear()
            if (listener != null) connect(0)
        }

        /** Seeds the stand-in from another file (tests), unless it holds that one already. */
        @JvmStatic fun usa(path: String) { if (path != loaded) load(path) }

        private fun list(a: JSONArray?): List<JSONObject> = (0 until (a?.length() ?: 0)).map { a!!.getJSONObject(it) }
        private fun tg() = seed.optJSONObject("telegram") ?: JSONObject()
        private fun tgChats() = list(tg().optJSONArray("chats"))
        private fun digits(s: String) = s.filter { it.isDigit() }
        private fun emit(conto: Int, kind: String, detail: String) = listener?.onEvent((if (conto == 1) "2:" else "") + kind, detail)

        // A number is on WhatsApp when the seed lists it.
        private fun jidOf(phone: String): String {
            if (phone.contains("@")) return phone
            val d = digits(phone)
            val known = seed.optJSONArray("suWhatsApp")?.let { a -> (0 until a.length()).any { digits(a.getString(it)) == d } } == true
            return if (known) "$d@s.whatsapp.net" else ""
        }

        /** An incoming message: stored, then "messaggio" (sender) and "msgnuovo" (JSON) or "vocale". */
        @JvmStatic fun arriva(m: JSONObject) {
            val msg = JSONObject(m.toString()).put("id", m.optString("id").ifEmpty { "in" + nextId++ })
                .put("quando", m.optLong("quando").takeIf { it > 0 } ?: System.currentTimeMillis())
            messaggi.add(0, msg)
            val conto = msg.optInt("conto")
            val who = msg.optString("nome").ifEmpty { msg.optString("numero") }
            if (msg.optBoolean("vocale")) { emit(conto, "vocale", who); return }
            emit(conto, "messaggio", who)
            emit(conto, "msgnuovo", JSONObject().put("numero", msg.optString("numero")).put("nome", msg.optString("nome"))
                .put("gruppo", msg.optString("gruppo")).put("testo", msg.optString("testo")).put("chat", msg.optString("chat"))
                .put("muto", msg.optBoolean("muto")).toString())
        }

        private fun connect(conto: Int) {
            val numero = conti[conto].optString("numero")
            if (numero.isEmpty()) { conti[conto].put("stato", "da collegare"); return }
            conti[conto].put("stato", "connesso")
            emit(conto, "collegato", numero)
            emit(conto, "connesso", "")
        }

        private fun send(conto: Int, chatJid: String, m: JSONObject): String {
            if (conti[conto].optString("stato") != "connesso") throw Exception("non connesso")
            val jid = jidOf(chatJid)
            if (jid.isEmpty()) throw Exception("$chatJid non è su WhatsApp")
            val msg = m.put("id", "out" + nextId++).put("chat", jid).put("numero", if (jid.endsWith("@g.us")) "" else jid.substringBefore("@"))
                .put("conto", conto).put("mio", true).put("letto", true).put("quando", System.currentTimeMillis())
            messaggi.add(0, msg)
            inviati.add(msg)
            return msg.getString("id")
        }

        private fun find(id: String) = messaggi.firstOrNull { it.optString("id") == id }
        private fun file(id: String) = find(id)?.optString("file").orEmpty()

        @JvmStatic @Implementation fun _init() { if (loaded == null) load(System.getProperty("waponte.dati").orEmpty()) }
        @JvmStatic @Implementation fun start(dbPath: String, l: Listener) {
            listener = l
            connect(0)
            for (m in list(seed.optJSONArray("arrivi"))) arriva(m)
        }
        @JvmStatic @Implementation fun startConto(index: Long) = connect(index.toInt())
        @JvmStatic @Implementation fun stopConto(index: Long) { conti[index.toInt()].put("stato", "spento") }
        @JvmStatic @Implementation fun status(): String = conti[0].optString("stato", "spento")
        @JvmStatic @Implementation fun statusConto(index: Long): String = conti[index.toInt()].optString("stato", "spento")
        // No phone here to type the code in: the stand-in links at once, as if it had been typed.
        @JvmStatic @Implementation fun pair(phonePlus: String): String = pairConto(0L, phonePlus)
        @JvmStatic @Implementation fun pairConto(index: Long, phonePlus: String): String {
            conti[index.toInt()].put("numero", digits(phonePlus))
            connect(index.toInt())
            return digits(phonePlus).takeLast(8).padStart(8, '0').chunked(4).joinToString("-")
        }
        @JvmStatic @Implementation fun logout() { conti[0] = JSONObject().put("stato", "da collegare"); emit(0, "uscito", "") }
        @JvmStatic @Implementation fun passkey(): Boolean = conti[0].optString("passkey").isNotEmpty()
        @JvmStatic @Implementation fun passkeyConto(index: Long): Boolean = conti[index.toInt()].optString("passkey").isNotEmpty()
        @JvmStatic @Implementation fun passkeyCode(): String = conti[0].optString("passkey")
        @JvmStatic @Implementation fun passkeyConfirm() { conti[0].remove("passkey"); connect(0) }
        @JvmStatic @Implementation fun passkeyResponse(responseJSON: String) { JSONObject(responseJSON); passkeyConfirm() }

        @JvmStatic @Implementation fun messaggi(): String = JSONArray(messaggi).toString()
        @JvmStatic @Implementation fun vocali(): String =
            JSONArray(messaggi.filter { it.optBoolean("vocale") && !it.optBoolean("mio") }).toString()
        @JvmStatic @Implementation fun vocaleAscoltato(messageId: String) { find(messageId)?.put("ascoltato", true) }
        @JvmStatic @Implementation fun scaricaVocale(messageId: String): String = file(messageId)
        @JvmStatic @Implementation fun scaricaVideo(messageId: String): String = file(messageId)
        @JvmStatic @Implementation fun fileDoc(messageId: String): String = file(messageId)
        @JvmStatic @Implementation fun filePdf(messageId: String): String = file(messageId)
        @JvmStatic @Implementation fun fileFoto(messageId: String): String = file(messageId)
        @JvmStatic @Implementation fun fileMio(messageId: String): String = file(messageId)
        /** Marks read the messages named in the comma-separated list (ids or chat jids). */
        @JvmStatic @Implementation fun messaggiLetti(chatJid: String, voice: Boolean) {
            val ids = chatJid.split(",").toSet()
            messaggi.filter { it.optString("id") in ids || it.optString("chat") in ids }.forEach { it.put("letto", true) }
        }
        @JvmStatic @Implementation fun onWhatsApp(phonePlus: String): String = jidOf(digits(phonePlus))
        @JvmStatic @Implementation fun sendTextCita(chatJid: String, testo: String, quotedId: String): String =
            send(0, chatJid, JSONObject().put("testo", testo).put("cita", quotedId))
        @JvmStatic @Implementation fun sendTextContoCita(index: Long, chatJid: String, testo: String, quotedId: String): String =
            send(index.toInt(), chatJid, JSONObject().put("testo", testo).put("cita", quotedId))
        @JvmStatic @Implementation fun sendVoiceCita(chatJid: String, audio: ByteArray, seconds: Long, waveform: ByteArray, quotedId: String): String =
            sendVoiceContoCita(0L, chatJid, audio, seconds, waveform, quotedId)
        @JvmStatic @Implementation fun sendVoiceContoCita(index: Long, chatJid: String, audio: ByteArray, seconds: Long, waveform: ByteArray, quotedId: String): String =
            send(index.toInt(), chatJid, JSONObject().put("vocale", true).put("secondi", seconds).put("byte", audio.size).put("cita", quotedId))
        /** Older messages of a chat kept "on the phone" (the seed's "storico") between the two times arrive now. */
        @JvmStatic @Implementation fun storia(statusDb: String, readFloorMs: Long, nowMs: Long): Long = storiaConto(0L, statusDb, readFloorMs, nowMs)
        @JvmStatic @Implementation fun storiaConto(index: Long, statusDb: String, readFloorMs: Long, nowMs: Long): Long {
            val old = list(seed.optJSONArray("storico")).filter {
                it.optString("chat") == statusDb && it.optInt("conto") == index.toInt() && it.optLong("quando") in readFloorMs..nowMs &&
                    messaggi.none { m -> m.optString("id") == it.optString("id") }
            }
            messaggi.addAll(old); messaggi.sortByDescending { it.optLong("quando") }
            if (old.isNotEmpty()) emit(index.toInt(), "storico", old.size.toString())
            return old.size.toLong()
        }

        @JvmStatic @Implementation fun tgStart(tdlibDir: String, apiId: Long, apiHash: String, l: Listener) {
            tgListener = l
            tgStato = tg().optString("stato", "da collegare")
            l.onEvent("stato", tgStato)
        }
        @JvmStatic @Implementation fun tgStatus(): String = tgStato.ifEmpty { "spento" }
        @JvmStatic @Implementation fun tgDialoghi(limit: Long): String {
            if (tgStato != "pronto") throw Exception("Telegram non collegato")
            return JSONArray(tgChats().sortedByDescending { it.optLong("quando") }.take(limit.toInt()).map { c ->
                JSONObject().put("key", c.optString("key")).put("title", c.optString("title")).put("gruppo", c.optBoolean("gruppo"))
                    .put("unread", c.optInt("unread")).put("quando", c.optLong("quando"))
            }).toString()
        }
        /** Messages newest first, from the last one (fromMessageId 0) or before fromMessageId; 20 at most. */
        @JvmStatic @Implementation fun tgMessaggi(chatId: String, fromMessageId: Long): String {
            val c = tgChats().firstOrNull { it.optString("key") == chatId } ?: throw Exception("chat $chatId non trovata")
            return JSONArray(list(c.optJSONArray("messaggi")).sortedByDescending { it.optLong("id") }
                .filter { fromMessageId == 0L || it.optLong("id") < fromMessageId }.take(20)).toString()
        }
        @JvmStatic @Implementation fun tgLetti(chatId: String, messageId: Long) {
            tgChats().firstOrNull { it.optString("key") == chatId }?.put("unread", 0)
        }
        // A Telegram send goes into the chat as the user's own message and into inviati.
        private fun tgSend(chatId: String, m: JSONObject, replyTo: Long) {
            val c = tgChats().firstOrNull { it.optString("key") == chatId } ?: throw Exception("chat $chatId non trovata")
            val msgs = c.optJSONArray("messaggi") ?: JSONArray().also { c.put("messaggi", it) }
            val id = list(msgs).maxOfOrNull { it.optLong("id") }?.plus(1) ?: 1L
            msgs.put(m.put("id", id).put("mio", true).put("quando", System.currentTimeMillis()))
            c.put("quando", m.getLong("quando")).put("unread", 0)
            inviati.add(JSONObject(m.toString()).put("chat", chatId).put("cita", replyTo))
        }
        @JvmStatic @Implementation fun tgSendText(chatId: String, text: String) = tgSend(chatId, JSONObject().put("testo", text), 0L)
        @JvmStatic @Implementation fun tgSendTextCita(chatId: String, text: String, replyToMessageId: Long) =
            tgSend(chatId, JSONObject().put("testo", text), replyToMessageId)
        @JvmStatic @Implementation fun tgSendVoice(chatId: String, audio: ByteArray, durationSeconds: Long, waveform: ByteArray) =
            tgSendVoiceCita(chatId, audio, durationSeconds, waveform, 0L)
        @JvmStatic @Implementation fun tgSendVoiceCita(chatId: String, audio: ByteArray, durationSeconds: Long, waveform: ByteArray, replyToMessageId: Long) =
            tgSend(chatId, JSONObject().put("vocale", true).put("secondi", durationSeconds).put("byte", audio.size), replyToMessageId)
        /** An incoming Telegram message: stored in its chat (unread), then "msgnuovo" to the Telegram listener. */
        @JvmStatic fun tgArriva(chatId: String, m: JSONObject) {
            val c = tgChats().first { it.optString("key") == chatId }
            c.getJSONArray("messaggi").put(m.put("id", list(c.getJSONArray("messaggi")).maxOf { it.optLong("id") } + 1))
            c.put("unread", c.optInt("unread") + 1).put("quando", m.optLong("quando"))
            tgListener?.onEvent("msgnuovo", JSONObject().put("key", chatId).put("titolo", c.optString("title")).put("gruppo", c.optBoolean("gruppo"))
                .put("daNome", m.optString("da")).put("testo", m.optString("testo")).toString())
        }
        @JvmStatic @Implementation fun tgResolvePhone(phone: String): String {
            val c = tgChats().firstOrNull { digits(it.optString("phone")).let { p -> p.isNotEmpty() && p == digits(phone) } } ?: return ""
            return JSONObject().put("key", c.optString("key")).put("title", c.optString("title"))
                .put("phone", c.optString("phone")).put("user", c.optString("user")).toString()
        }
        @JvmStatic @Implementation fun tgVideo(chatId: String, messageId: Long): ByteArray {
            val m = tgChats().firstOrNull { it.optString("key") == chatId }?.optJSONArray("messaggi")
                ?.let { list(it) }?.firstOrNull { it.optLong("id") == messageId } ?: throw Exception("messaggio non trovato")
            return File(m.optString("file")).readBytes()
        }
        @JvmStatic @Implementation fun tgVocale(chatId: String, messageId: Long): ByteArray = tgVideo(chatId, messageId)
        @JvmStatic @Implementation fun tgAccettaQR(loginUrl: String) {
            if (tgStato != "pronto") throw Exception("Telegram non collegato")
            if (!loginUrl.startsWith("tg://login?token=")) throw Exception("AUTH_TOKEN_INVALID")
        }
    }
}

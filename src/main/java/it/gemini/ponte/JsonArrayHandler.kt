package it.gemini.ponte

import android.content.Context
import it.gemini.waponte.Waponte
import org.json.JSONArray
import org.json.JSONObject

object JsonArrayHandler {

    @JvmStatic
    fun telegramKeyPrefix(key: String): String {
        // Keeps the first two colon-separated fields, so "a:b:c" becomes "a:b". A key without ':'
        // comes back unchanged.
        return key.split(":").take(2).joinToString(":")
    }

    fun lastNineDigits(value: String): String {
        // Drops non-digits and keeps the last nine, so "+39 333 123 4567" gives "331234567". With
        // fewer digits all of them are kept, and with none the result is empty.
        return value.filter { it.isDigit() }.takeLast(9)
    }

    // ────────────────────────────────────────────────────────────────────────
    // TIMESTAMP CACHE
    // ────────────────────────────────────────────────────────────────────────
    @JvmField @Volatile var cachedDialogs: JSONArray? = null
    /**
     * Zero makes the next Telegram dialog check older than 20 s, which forces a fresh fetch.
     */
    @JvmField @Volatile var cacheTimestamp = 0L
    // Cache ultimo messaggio Telegram: chiave del dialogo -> Pair(quando del dialogo, ultimo messaggio)
    @JvmField val pairCache = HashMap<String, Pair<Long, JSONObject>>()

    /**
     * The next buildPreviewList call will refetch Telegram dialogs even if cachedDialogs is set.
     */
    fun resetCacheTime() { 
        cacheTimestamp = 0L 
    }

    // ────────────────────────────────────────────────────────────────────────
    // MESSAGE BUILDER
    // ────────────────────────────────────────────────────────────────────────
    // buildMessage() — costruisce un JSONObject messaggio standard
    fun buildMessage(
        testo: String,
        mio: Boolean,
        quando: Long,
        app: String,
        vocale: Boolean = false,
        foto: Boolean = false
    ): JSONObject {
        // Voice wins over photo. The photo label replaces the text only when there is no caption.
        val displayText = when {
            vocale -> "🎤 " + Localizer.localize("vocale", "voice message", "audio", "message vocal", "mensagem de voz", "áudio", "гласово съобщение", "sesli mesaj", "Sprachnachricht")
            foto && testo.isBlank() -> "📷 " + Localizer.localize("foto", "photo", "foto", "photo", "foto", "foto", "снимка", "fotoğraf", "Foto")
            else -> testo
        }
        // The preview stays on one line and is cut to 80 characters.
        return JSONObject()
            .put("testo", displayText.replace('\n', ' ').take(80))
            .put("mio", mio)
            .put("quando", quando)
            .put("app", app)
    }

    // ────────────────────────────────────────────────────────────────────────
    // PREVIEW LIST BUILDER
    // ────────────────────────────────────────────────────────────────────────
    fun buildPreviewList(context: Context, favs: JSONArray): JSONArray {
        // Start time for the 2.5 s budget that limits per-favourite Telegram fetches.
        val inizioPonte = System.currentTimeMillis()

        // === WhatsApp ===
        val waChats = if (WaDiretto.isReady(context))
            // A failing or unparsable result yields an empty list, so WhatsApp adds nothing
            // instead of aborting the whole list.
            try { JSONArray(Waponte.messaggi()) } catch (_: Throwable) { JSONArray() }
        else JSONArray()

        // === Telegram: una sola chiamata ogni 20s (cache) ===
        val telegramConnesso = TgDiretto.isLinked(context)
        val dialogsRaw: JSONArray? = if (!telegramConnesso) null else {
            // Dialogs are reused for up to 20 s. If a fetch fails, the older cachedDialogs is
            // returned, and that may be null.
            if (cachedDialogs != null && System.currentTimeMillis() - cacheTimestamp <= 20000L) cachedDialogs
            else {
                try {
                    val json = Waponte.tgDialoghi(60L)
                    val array = JSONArray(json)
                    cachedDialogs = array
                    // The timestamp moves only after a successful parse, so a failure is retried
                    // on the next call.
                    cacheTimestamp = System.currentTimeMillis()
                    array
                } catch (_: Throwable) { cachedDialogs }
            }
        }

        val risultato = JSONArray()
        // Holds contact names keyed by their last nine digits for this call only, so each number
        // is looked up once.
        val nameCache = HashMap<String, String>()

        for (i in 0 until favs.length()) {
            val fav = favs.optJSONObject(i) ?: JSONObject()
            // Deep copy, so the puts below never change the caller's favs. A missing entry becomes
            // an empty object.
            val preferito = JSONObject(fav.toString())
            val nome = preferito.optString("nome")
            val numero = preferito.optString("numero")
            val numNorm = lastNineDigits(numero)
            val isGruppo = preferito.optBoolean("gruppo")
            val tgKey = preferito.optString("tgKey")

            var nuovi = 0
            var ultimo: JSONObject? = null

            // Gruppo WA senza tgKey: cerca i messaggi per id della chat
            if (isGruppo && tgKey.isBlank()) {
                val wid = preferito.optString("numero")
                for (j in 0 until waChats.length()) {
                    val msg = waChats.optJSONObject(j) ?: continue
                    if (msg.optString("chat") != wid) continue

                    // Only the first matching message becomes the preview. The ones after it only
                    // add to the unread count.
                    if (ultimo == null) {
                        val mio = msg.optBoolean("mio")
                        var nomeMostrato = ""
                        if (!mio) {
                            val numKey = lastNineDigits(msg.optString("numero"))
                            // Uses the contact book name, and the name sent with the message when
                            // the lookup is empty.
                            nomeMostrato = nameCache.getOrPut(numKey) { CallResolver.lookupContactName(context, msg.optString("numero")) }
                                .ifEmpty { msg.optString("nome") }
                        }
                        ultimo = buildMessage(testo = msg.optString("testo"), mio = msg.optBoolean("mio"), quando = msg.optLong("quando"), app = "WhatsApp", vocale = msg.optBoolean("vocale"), foto = msg.optBoolean("foto"))
                        if (nomeMostrato.isNotEmpty()) ultimo.put("testo", "$nomeMostrato: ${ultimo.optString("testo")}")
                    }
                    // Conta le non-lette
                    if (!msg.optBoolean("mio") && !msg.optBoolean("letto")) nuovi++
                }
                if (nuovi > 0) preferito.put("nuoviWa", nuovi)
                // Group entries set both keys and skip the Telegram step through continue.
                if (ultimo != null) preferito.put("ultimoWa", ultimo).put("ultimo", ultimo)
                risultato.put(preferito)
                continue
            }

            // WhatsApp: rispetta la scelta "no"
            // Chat 1:1 WA: esclude i messaggi dei gruppi.
            if (preferito.optString("wa") != "no" && numNorm.length >= 6) {
                for (j in 0 until waChats.length()) {
                    val msg = waChats.optJSONObject(j) ?: continue
                    // Salta i messaggi che appartengono a un gruppo
                    if (msg.optString("gruppo").isNullOrEmpty().not()) continue
                    
                    if (lastNineDigits(msg.optString("numero")) != numNorm) continue

                    if (ultimo == null) {
                        ultimo = buildMessage(testo = msg.optString("testo"), mio = msg.optBoolean("mio"), quando = msg.optLong("quando"), app = "WhatsApp", vocale = msg.optBoolean("vocale"), foto = msg.optBoolean("foto"))
                    }
                    // Conta le non-lette
                    if (!msg.optBoolean("mio") && !msg.optBoolean("letto")) nuovi++
                }

                // Fallback: abbina per nome i messaggi WA di numeri che non appartengono ad altri preferiti
                if (ultimo == null && waChats.length() > 0) {
                    // Numbers of the other favourites are excluded, so the name fallback cannot
                    // take their chats.
                    val existingNums = mutableSetOf<String>()
                    for (k in 0 until favs.length()) {
                        if (k == i) continue
                        favs.optJSONObject(k)?.let { existingNums.add(lastNineDigits(it.optString("numero"))) }
                    }

                    var foundNum: String? = null
                    for (j in 0 until waChats.length()) {
                        val msg = waChats.optJSONObject(j) ?: continue
                        val rawNum = msg.optString("numero")
                        val cNum = lastNineDigits(rawNum)
                        val isGroup = msg.optString("gruppo")
                        if (!isGroup.isNullOrEmpty() || cNum.length < 6 || existingNums.contains(cNum)) continue

                        // The first message from this number whose name scores at least 76 fixes
                        // foundNum. After that, only messages from that number are counted.
                        if (foundNum == null) {
                            val contactName = nameCache.getOrPut(cNum) { CallResolver.lookupContactName(context, msg.optString("numero")) }
                            if (CallResolver.fuzzyMatchScore(contactName, nome) >= 76.0 || (!msg.optBoolean("mio") && CallResolver.fuzzyMatchScore(msg.optString("nome"), nome) >= 76.0)) {
                                foundNum = cNum
                            } else continue
                        }

                        if (cNum == foundNum) {
                            if (ultimo == null) {
                                ultimo = buildMessage(testo = msg.optString("testo"), mio = msg.optBoolean("mio"), quando = msg.optLong("quando"), app = "WhatsApp", vocale = msg.optBoolean("vocale"), foto = msg.optBoolean("foto"))
                            }
                            if (!msg.optBoolean("mio") && !msg.optBoolean("letto")) nuovi++
                        }
                    }
                }

                // Nessun messaggio WA: cerca la chat per nome nello snapshot di ChatReplyHelper
                val snapWa = if (waChats.length() == 0) {
                    // The snapshot is searched only when there are no WhatsApp messages at all. It
                    // needs a 1:1 chat whose title scores at least 80.
                    ChatReplyHelper.snapshotChats().firstOrNull { snap ->
                        snap.app == "WhatsApp" && !snap.group &&
                        CallResolver.fuzzyMatchScore(snap.title, nome) >= 80.0
                    }
                } else null
                if (snapWa != null) {
                    // Replaces any earlier count with the snapshot's message count.
                    if (!snapWa.replied) nuovi = snapWa.messages.size
                    if (ultimo == null && snapWa.messages.isNotEmpty()) {
                        ultimo = buildMessage(testo = snapWa.messages.last(), mio = false, quando = snapWa.timestamp, app = "WhatsApp")
                    }
                }

                if (nuovi > 0) preferito.put("nuoviWa", nuovi)
                if (ultimo != null) preferito.put("ultimoWa", ultimo)
            }

            // Telegram: rispetta la scelta "no" e cerca la chat dai dialoghi (cache)
            if (preferito.optString("tg") != "no" && telegramConnesso) {
                val dialogs = dialogsRaw

                // Risolve la chiave Telegram del preferito
                val tgResolvedKey = try {
                    // trustStored = false is passed here. A failure leaves only the title match
                    // below.
                    TgDiretto.resolveChat(context, preferito, trustStored = false)?.key
                } catch (_: Throwable) { null }

                // Cerca il dialogo per prefisso della chiave, poi per titolo
                var voce: JSONObject? = null
                if (dialogs != null && tgResolvedKey != null) {
                    for (j in 0 until dialogs.length()) {
                        val item = dialogs.optJSONObject(j) ?: continue
                        if (telegramKeyPrefix(item.optString("key")) == telegramKeyPrefix(tgResolvedKey)) {
                            voce = item
                            break
                        }
                    }
                }

                // Title fallback skips group dialogs and accepts an exact case-insensitive match
                // or a score of at least 85.
                if (dialogs != null && voce == null) {
                    for (j in 0 until dialogs.length()) {
                        val item = dialogs.optJSONObject(j) ?: continue
                        if (item.optBoolean("gruppo")) continue
                        if (item.optString("title").equals(nome, ignoreCase = true) ||
                            CallResolver.fuzzyMatchScore(item.optString("title"), nome) >= 85.0) {
                            voce = item
                            break
                        }
                    }
                }

                if (voce != null) {
                    if (voce.optInt("unread") > 0) {
                        val key = voce.optString("key")
                        val lastRead = TgDiretto.getLastReadTime(context, key)
                        // Unread is reported only if the dialog changed after the locally stored
                        // last-read time.
                        if (voce.optLong("quando") > lastRead) {
                            preferito.put("nuoviTg", voce.optInt("unread"))
                        }
                    }

                    val quando = voce.optLong("quando")
                    val key = voce.optString("key")
                    // pairCache is a shared HashMap, so every access takes its lock.
                    val inCache = synchronized(pairCache) { pairCache[key] }
                    var fetched: JSONObject? = null
                    // The cached message is valid only while the dialog's quando is unchanged.
                    if (inCache != null && inCache.first == quando) {
                        fetched = inCache.second
                    } else {
                        // Scarica l'ultimo messaggio solo finché il tempo totale resta sotto 2,5 s
                        if (System.currentTimeMillis() - inizioPonte < 2500L) {
                            val onlyLatest = try {
                                JSONArray(Waponte.tgMessaggi(key, 0L)).optJSONObject(0)
                            } catch (_: Throwable) { null }
                            if (onlyLatest != null) {
                                fetched = onlyLatest
                                // Only successful fetches are cached, so failures are retried next
                                // time.
                                synchronized(pairCache) { pairCache[key] = Pair(quando, onlyLatest) }
                            }
                        }
                    }
                    
                    if (fetched != null) {
                        val testoGrezzo = fetched.optString("testo")
                        val tgMsg = buildMessage(
                            testo = testoGrezzo,
                            mio = fetched.optBoolean("mio"),
                            quando = fetched.optLong("quando"),
                            app = "Telegram",
                            vocale = fetched.optBoolean("vocale"),
                            foto = fetched.optBoolean("foto")
                        )
                        if (preferito.optBoolean("gruppo") && !fetched.optBoolean("mio")) {
                            val da = fetched.optString("da")
                            if (da.isNotBlank()) {
                                val prefisso = "$da: "
                                tgMsg.put("testo", prefisso + tgMsg.optString("testo"))
                            }
                        }
                        preferito.put("ultimoTg", tgMsg)
                        // The newer of the WhatsApp and Telegram messages wins. On a tie the
                        // WhatsApp one stays.
                        if (ultimo == null || tgMsg.optLong("quando") > ultimo.optLong("quando")) ultimo = tgMsg
                    }
                }
            }

            if (ultimo != null) preferito.put("ultimo", ultimo)
            risultato.put(preferito)
        }
        return risultato
    }
}

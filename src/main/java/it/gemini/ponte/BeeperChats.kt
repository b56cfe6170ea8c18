package it.gemini.ponte

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Beeper: invio di messaggi alle chat WhatsApp e Telegram tramite il
 * content provider pubblico di Beeper (com.beeper.api): chats, messages.
 *
 * Serve che Beeper sia installato, che l'app abbia i permessi
 * com.beeper.android.permission.READ_PERMISSION e SEND_PERMISSION e che
 * l'opzione "Usa Beeper" sia attiva. Altrimenti Beeper non viene usato.
 */
object BeeperChats {
    const val READ_PERMISSION = "com.beeper.android.permission.READ_PERMISSION"
    const val SEND_PERMISSION = "com.beeper.android.permission.SEND_PERMISSION"
    private const val PREFIX = "content://com.beeper.api/"

    /**
     * Both permissions are required; if either one is missing, this returns false.
     */
    fun hasPermissions(c: Context) = !(c.checkSelfPermission(READ_PERMISSION) != PackageManager.PERMISSION_GRANTED || c.checkSelfPermission(SEND_PERMISSION) != PackageManager.PERMISSION_GRANTED)

    fun isEnabled(c: Context) = c.getSharedPreferences("ponte", Context.MODE_PRIVATE).getBoolean("beeper", false)

    fun setEnabled(c: Context, enable: Boolean) = c.getSharedPreferences("ponte", Context.MODE_PRIVATE).edit().putBoolean("beeper", enable).apply()

    /** Beeper è usabile solo se l'opzione è attiva, l'app è installata e
     * i permessi sono concessi. */
    fun isAvailable(c: Context): Boolean = isEnabled(c) && isBeeperInstalled(c) && hasPermissions(c)

    /**
     * getPackageInfo throws when the package is absent, and any exception here counts as not
     * installed.
     */
    fun isBeeperInstalled(c: Context): Boolean = try {
        c.packageManager.getPackageInfo("com.beeper.android", 0)
        true
    } catch (_: Exception) {
        false
    }

    class BeeperChat(val roomId: String, val title: String, val protocol: String, /** true = chat con una singola persona, false = gruppo. */
                     val oneToOne: Boolean)

    /** Cerca tra le chat Beeper del protocollo indicato quella il cui titolo
     * somiglia di più al nome detto a voce (le chat con una sola persona
     * hanno un piccolo vantaggio): restituisce la migliore, oppure null se
     * nessuna è abbastanza somigliante. Prima prova con il filtro ?query=
     * del server; se nessun risultato è abbastanza simile legge anche fino
     * a 500 chat. */
    fun findChat(c: Context, name: String, protocol: String): BeeperChat? {
        val all = mutableListOf<BeeperChat>()
        /**
         * This collects the protocols seen in both passes and is used only for the log line.
         */
        val protoTrovati = hashSetOf<String>()   // protocolli rilevati davvero
        var righe = 0
        var errore = false
        var colonneDisponibili = ""
        
        // 1ª passata: il server filtra le chat per nome
        val queryUri = "${PREFIX}chats?query=${Uri.encode(name)}&limit=30"
        /**
         * Only the first pass's column list is kept. The row count adds up both passes and
         * includes rows later dropped by the protocol filter.
         */
        loadChats(c, { errore = it }, { if (colonneDisponibili.isEmpty()) colonneDisponibili = it }, { righe += it }, protoTrovati, protocol, all, queryUri)
        
        // Se la miglior somiglianza è abbastanza alta, non guardiamo oltre.
        val forseHaTrovato = all.any { CallResolver.fuzzyMatchScore(it.title, name) >= 76.0 }
        if (!forseHaTrovato) {
            val allUri = "${PREFIX}chats?limit=500"
            loadChats(c, { errore = it }, { if (colonneDisponibili.isEmpty()) colonneDisponibili = it }, { righe += it }, protoTrovati, protocol, all, allUri)
        }
        
        /**
         * The second pass can return the same chats again, so duplicates are removed by roomId,
         * keeping the first occurrence.
         */
        val uniche = all.distinctBy { it.roomId }
        val punteggi = uniche.map {
            val score = CallResolver.fuzzyMatchScore(it.title, name)
            // The +1 bonus settles near ties in favour of single-person chats. For example, a
            // group at 80 loses to a person at 79.5, who scores 80.5.
            val uno = if (it.oneToOne) 1.0 else 0.0
            it to (score + uno)
        }.sortedByDescending { it.second }
        
        /**
         * The result is null both when no chats were read and when the best total, bonus included,
         * is below 76.
         */
        val migliore = punteggi.firstOrNull()?.takeIf { it.second >= 76.0 }?.first
        if (migliore == null) {
            PrefsStore.log("Beeper ($protocol, \"$name\"): ${if (errore) Localizer.localize("Beeper non risponde (accesso negato o app da aprire). ", "Beeper doesn't answer (access denied or app to open). ", "Beeper no responde (acceso denegado o app por abrir). ", "Beeper ne répond pas (accès refusé ou app à ouvrir). ", "O Beeper não responde (acesso negado ou app por abrir). ", "O Beeper não responde (acesso negado ou app para abrir). ", "Beeper не отговаря (достъпът е отказан или приложението трябва да се отвори). ", "Beeper yanıt vermiyor (erişim reddedildi veya uygulama açılmalı). ", "Beeper antwortet nicht (Zugriff verweigert oder App muss geöffnet werden). ") else ""}${Localizer.localize("lette $righe chat", "read $righe chats", "leídos $righe chats", "$righe discussions lues", "$righe conversas lidas", "$righe conversas lidas", "прочетени $righe чата", "$righe sohbet okundu", "$righe Chats gelesen")}${if (protoTrovati.isNotEmpty()) " (${protoTrovati.take(8).joinToString()})" else ""}${if (punteggi.isNotEmpty()) Localizer.localize("; le più simili: ", "; closest: ", "; más parecidos: ", " ; la plus proche : ", "; a mais próxima: ", "; a mais próxima: ", "; най-близкият: ", "; en yakın: ", "; am ähnlichsten: ") + punteggi.take(3).joinToString { describeMatch(it) } else ""}${if (righe == 0 && colonneDisponibili.isNotEmpty()) "; colonne: ${colonneDisponibili.take(120)}" else ""}")
        }
        return migliore
    }

    /** Interroga il content provider di Beeper e aggiunge a [all] ogni riga
     * come BeeperChat. Un cursore null segna l'errore; le chat di un
     * protocollo diverso da quello cercato vengono scartate. */
    private fun loadChats(c: Context, setErrore: (Boolean) -> Unit, setCols: (String) -> Unit, setRighe: (Int) -> Unit, protoTrovati: HashSet<String>, protocollo: String, all: MutableList<BeeperChat>, uri: String) {
        try {
            // A null cursor only ever sets the flag to true. Once either pass fails, errore stays
            // true for the log.
            val cur = c.contentResolver.query(Uri.parse(uri), null, null, null, null) ?: run { setErrore(true); return }
            cur.use {
                setCols(cur.columnNames.joinToString(","))
                // ragioniamo per NOME di colonna, non per posizione. Le
                // colonne "protocol" e "oneToOne" possono mancare: in quel
                // caso idx = -1 e vengono ignorate.
                val idxId = cur.getColumnIndex("roomId")
                val idxTit = cur.getColumnIndex("title")
                val idxProt = cur.getColumnIndex("protocol")
                val idxOne = cur.getColumnIndex("oneToOne")
                // This returns before counting any row, so righe stays 0 and the log then lists
                // the available columns instead.
                if (idxId < 0 || idxTit < 0) return // schema non mappabile: nessun contatto utile
                while (cur.moveToNext()) {
                    setRighe(
                        1
                    )
                    // A null protocol value becomes empty and is treated like a missing column.
                    val prot = if (idxProt < 0) "" else cur.getString(idxProt).orEmpty()
                    if (prot.isNotEmpty()) protoTrovati.add(prot)

                    // le righe senza protocollo vengono comunque accettate
                    val protoOk = protocollo.isEmpty() || prot.isEmpty() || prot.contains(protocollo, ignoreCase = true)
                    if (!protoOk) continue
                    // A row without a roomId is skipped but has already been counted in righe.
                    val id = cur.getString(
                        idxId
                    ) ?: continue
                    // oneToOne is true only when the column exists and holds exactly 1. A null
                    // title becomes an empty string and will score low.
                    all += BeeperChat(id, cur.getString(idxTit) ?: "", prot, idxOne >= 0 && cur.getInt(idxOne) == 1)
                }
            }
        } catch (e: Exception) {
            // Beeper non disponibile o accesso revocato: si registra nel log
            PrefsStore.log("Beeper: ${(e.message ?: e.javaClass.simpleName).take(120)}")
        }
    }

    /** Inserisce il messaggio nella chat tramite /messages. Ritorna l'id
     * del messaggio creato, oppure null se l'inserimento non riesce. */
    fun insertMessage(c: Context, chat: BeeperChat, text: String): String? = try {
        val values = ContentValues().apply {
            put("roomId", chat.roomId)
            put("text", text)
        }
        // The same roomId and text go both into the ContentValues and, percent-encoded by
        // Uri.encode, into the query string.
        val uri = "${PREFIX}messages?roomId=${Uri.encode(chat.roomId)}&text=${Uri.encode(text)}"
        val ui = c.contentResolver.insert(Uri.parse(uri), values)
        
        // This is null when the provider returns no URI or a URI without messageId, and the caller
        // treats that as a failed send.
        ui?.getQueryParameter("messageId")
    } catch (e: Exception) {
        PrefsStore.log("Beeper: ${(e.message ?: e.javaClass.simpleName).take(120)}")
        null
    }

    /** Prova l'invio via Beeper: cerca la chat del contatto e vi inserisce
     * il testo. Ritorna il messaggio di conferma, oppure null se Beeper non
     * è disponibile, la chat non si trova o l'invio fallisce: in quel caso
     * si usa il metodo normale. */
    fun trySendViaBeeper(c: Context, name: String, text: String): String? {
        if (!isAvailable(c)) return null
        
        val replyHelper = ChatReplyHelper
        // Any name not recognised as Telegram is sent as WhatsApp.
        val isTelegram = replyHelper.isTelegramChat(name)
        val protocollo = if (isTelegram) "telegram" else "whatsapp"
        val sigla = if (isTelegram) "Telegram" else "WhatsApp"
        // The cleaned name is used for matching, while the raw name only decides the protocol.
        val contatto = replyHelper.cleanChatName(name)
        
        // A null return here tells the caller to fall back to the normal sending method.
        val chat = findChat(c, contatto, protocollo) ?: run {
            PrefsStore.log(Localizer.localize("Beeper: nessuna chat $sigla con $contatto, uso il metodo normale", "Beeper: no $sigla chat with $contatto, using the normal method", "Beeper: ningún chat de $sigla con $contatto, uso el método normal", "Beeper : aucune discussion $sigla avec $contatto, j'utilise la méthode normale", "Beeper: nenhuma conversa de $sigla com $contatto, uso o método normal", "Beeper: nenhuma conversa de $sigla com $contatto, uso o método normal", "Beeper: няма $sigla чат с $contatto, използвам обичайния начин", "Beeper: $contatto ile $sigla sohbeti yok, normal yöntem kullanılıyor", "Beeper: kein $sigla-Chat mit $contatto, normale Methode wird verwendet"))
            return null
        }
        if (insertMessage(c, chat, text) == null) {
            PrefsStore.log(Localizer.localize("Beeper: invio a ${chat.title} non riuscito, uso il metodo normale", "Beeper: sending to ${chat.title} failed, using the normal method", "Beeper: envío a ${chat.title} fallido, uso el método normal", "Beeper : l'envoi à ${chat.title} a échoué, j'utilise la méthode normale", "Beeper: o envio para ${chat.title} falhou, uso o método normal", "Beeper: o envio para ${chat.title} falhou, uso o método normal", "Beeper: изпращането до ${chat.title} не успя, използвам обичайния начин", "Beeper: ${chat.title} kişisine gönderim başarısız, normal yöntem kullanılıyor", "Beeper: Senden an ${chat.title} fehlgeschlagen, normale Methode wird verwendet"))
            return null
        }

        PrefsStore.log(Localizer.localize("Beeper: $sigla inviato a ${chat.title}", "Beeper: $sigla sent to ${chat.title}", "Beeper: $sigla enviado a ${chat.title}", "Beeper : $sigla envoyé à ${chat.title}", "Beeper: $sigla enviado para ${chat.title}", "Beeper: $sigla enviado para ${chat.title}", "Beeper: $sigla е изпратен до ${chat.title}", "Beeper: $sigla ${chat.title} kişisine gönderildi", "Beeper: $sigla an ${chat.title} gesendet"))
        return Localizer.localize("messaggio $sigla inviato a ${chat.title}", "$sigla message sent to ${chat.title}", "mensaje de $sigla enviado a ${chat.title}", "Message $sigla envoyé à ${chat.title}", "Mensagem de $sigla enviada para ${chat.title}", "Mensagem de $sigla enviada para ${chat.title}", "Съобщение в $sigla е изпратено до ${chat.title}", "$sigla mesajı ${chat.title} kişisine gönderildi", "$sigla-Nachricht an ${chat.title} gesendet")
    }

}

/** Titolo della chat e punteggio troncato, per il log. */
private fun describeMatch(m: Pair<BeeperChats.BeeperChat, Double>): String = "${m.first.title} ${m.second.toInt()}"

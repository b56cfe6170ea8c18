/*
 * Sends a WhatsApp text through routes tried in turn, returning the first result text. The routes
 * are BeeperChats, then WaDiretto when a number is known and the account is ready, then
 * ChatReplyHelper, and last the chat opened with the text ready through UnlockActivity. A null
 * from BeeperChats or ChatReplyHelper, or an exception from WaDiretto, passes on to the next
 * route. numberFor picks the number, and normalizePhone makes country-prefixed digits for
 * WaDiretto and the chat link. The last route clears status, starts the activity and polls status
 * for its outcome.
 */
package it.gemini.ponte

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.util.Locale

/**
 * Invio di un messaggio WhatsApp: Beeper, WhatsApp diretto, risposta dalla notifica o, per
 * ultimo, WhatsApp aperto sul messaggio pronto (passando da UnlockActivity se il telefono è
 * bloccato).
 */
object WhatsAppSender {

    /**
     * Indexed by the account from WaDiretto.accountOf when the chat is opened; an index outside
     * this list falls back to the first entry.
     */
    val whatsAppPackages = listOf("com.whatsapp", "com.whatsapp.w4b")

    // Esito dello sblocco per il collegamento: "attesa", "bloccato" o "ok" (lo scrive UnlockActivity).
    @Volatile
    var status = ""

    /** Solo cifre, con il prefisso del paese (quello della SIM, o della lingua, se manca). */
    fun normalizePhone(c: Context, number: String): String {
        val raw = number.trim()
        // A leading + already carries the country code, so only the digits are kept: "+39 06 123"
        // gives "3906123".
        if (raw.startsWith("+")) return raw.filter { it.isDigit() }
        // With 00 the digits are filtered first and then the 00 is removed: "0039 06 123" becomes
        // "003906123", then "3906123".
        if (raw.startsWith("00")) return raw.filter { it.isDigit() }.removePrefix("00")
        // Without either prefix the country is the SIM's, or the default locale's when the SIM
        // code is blank or no TelephonyManager is available; it is upper-cased so both sources
        // reach formatNumberToE164 in one form.
        val iso = ((c.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
            ?.takeIf { it.isNotBlank() } ?: Locale.getDefault().country).uppercase(Locale.ROOT)
        // A null result or any exception from the formatter falls back to the raw input.
        val e164 = try { PhoneNumberUtils.formatNumberToE164(raw, iso) } catch (e: Exception) { null }
        return (e164 ?: raw).filter { it.isDigit() }
    }

    // Numero del contatto: quello dato, poi il preferito con quel nome, poi la Rubrica (somiglianza >= 80).
    private fun numberFor(c: Context, name: String, number: String): String {
        if (number.isNotBlank()) return number
        FavoritesStore.findByName(name)?.optString("numero")?.takeIf { it.isNotBlank() }?.let { return it }
        val clean = WaDiretto.stripSuffix(name)
        val contacts = try { CallResolver.uniqueContactsByName(c) } catch (e: Exception) { emptyList() }
        // Only the best-scoring contact is considered, and it needs a score of at least 80 against
        // the suffix-stripped name; a best score of 79 yields "", as does an empty list.
        return contacts.maxByOrNull { CallResolver.fuzzyMatchScore(it.name, clean) }
            ?.takeIf { CallResolver.fuzzyMatchScore(it.name, clean) >= 80.0 }?.number ?: ""
    }

    suspend fun sendWhatsAppMessage(c: Context, name: String, number: String, text: String): String {
        BeeperChats.trySendViaBeeper(c, name, text)?.let { return it }
        val num = numberFor(c, name, number)
        val conto = WaDiretto.accountOf(name)
        if (num.isNotBlank() && WaDiretto.isReadyFor(c, conto)) {
            try {
                runInterruptible(Dispatchers.IO) { WaDiretto.sendText(normalizePhone(c, num), text, conto) }
                PrefsStore.log(Localizer.localize("WhatsApp diretto: messaggio a ", "Direct WhatsApp: message to ", "WhatsApp directo: mensaje a ", "WhatsApp direct : message à ", "WhatsApp direto: mensagem para ", "WhatsApp direto: mensagem para ", "Директен WhatsApp: съобщение до ", "Doğrudan WhatsApp: mesaj: ", "WhatsApp direkt: Nachricht an ") + name)
                return Localizer.localize("messaggio WhatsApp inviato a $name", "WhatsApp message sent to $name", "mensaje de WhatsApp enviado a $name", "message WhatsApp envoyé à $name", "mensagem de WhatsApp enviada para $name", "mensagem de WhatsApp enviada para $name", "съобщението в WhatsApp е изпратено до $name", "WhatsApp mesajı $name kişisine gönderildi", "WhatsApp-Nachricht an $name gesendet")
            } catch (e: Exception) {
                // The error is logged, cut to 140 characters, and the chain goes on to the next
                // route instead of failing.
                PrefsStore.log("WhatsApp diretto: " + (e.message ?: e.javaClass.simpleName).take(140))
            }
        }
        ChatReplyHelper.sendReply(c, name, text)?.let { return it }
        if (num.isBlank()) return Localizer.localize("non trovo $name tra i contatti né tra le chat: messaggio non inviato", "$name isn't among the contacts or chats: message not sent", "no encuentro a $name entre los contactos ni los chats: mensaje no enviado", "$name introuvable dans les contacts ou les discussions : message non envoyé", "não encontro $name nos contactos nem nas conversas: mensagem não enviada", "não encontro $name nos contatos nem nas conversas: mensagem não enviada", "$name не е сред контактите или чатовете: съобщението не е изпратено", "$name kişilerde veya sohbetlerde yok: mesaj gönderilmedi", "$name ist weder in den Kontakten noch in den Chats: Nachricht nicht gesendet")
        // WhatsApp aperto sulla chat con il testo pronto; UnlockActivity sblocca se serve.
        val pkg = whatsAppPackages.getOrNull(WaDiretto.accountOf(name)) ?: whatsAppPackages[0]
        // Cleared before the activity starts, so a value left by an earlier call can't end this
        // wait at once.
        status = ""
        c.startActivity(Intent(c, UnlockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("uri", "https://wa.me/" + normalizePhone(c, num) + "?text=" + Uri.encode(text)).putExtra("pkg", pkg))
        // Polls every 500 ms up to 20 times, about 10 seconds, and stops early on "ok" or
        // "bloccato".
        for (i in 0 until 20) { if (status == "ok" || status == "bloccato") break; delay(500) }
        // Only "bloccato" gives the locked text; "ok", "attesa" or no answer within the wait all
        // report WhatsApp opened.
        return if (status == "bloccato") Localizer.localize("telefono bloccato: WhatsApp aperto per $name, da sbloccare e inviare", "phone locked: WhatsApp opened for $name, unlock and send", "teléfono bloqueado: WhatsApp abierto para $name, desbloquea y envía", "téléphone verrouillé : WhatsApp ouvert pour $name, déverrouillez et envoyez", "telemóvel bloqueado: WhatsApp aberto para $name, desbloqueie e envie", "celular bloqueado: WhatsApp aberto para $name, desbloqueie e envie", "телефонът е заключен: WhatsApp е отворен за $name, отключете и изпратете", "telefon kilitli: WhatsApp $name için açıldı, kilidi açıp gönderin", "Telefon gesperrt: WhatsApp für $name geöffnet, entsperren und senden")
            else Localizer.localize("WhatsApp aperto con il messaggio per $name", "WhatsApp opened with the message for $name", "WhatsApp abierto con el mensaje para $name", "WhatsApp ouvert avec le message pour $name", "WhatsApp aberto com a mensagem para $name", "WhatsApp aberto com a mensagem para $name", "WhatsApp е отворен със съобщението за $name", "WhatsApp $name için mesajla açıldı", "WhatsApp mit der Nachricht für $name geöffnet")
    }
}

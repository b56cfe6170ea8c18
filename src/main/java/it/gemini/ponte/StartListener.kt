/*
 * Receives events from the direct WhatsApp bridge as kind and detail string pairs and routes each
 * one. A "2:" prefix on the kind marks the second link: it picks the link slot, the stored number
 * field and the log prefix. New messages go to ChatStore as a notification and then to
 * VideoPrefetcher. Link-state kinds go to WaDiretto's link listener. Everything else is first
 * offered to the link's recordEvent and, if that does not end the call, becomes a localized log
 * line through EventReplyCallback.
 */
package it.gemini.ponte

import android.content.Context
import it.gemini.waponte.Listener
import org.json.JSONObject

/**
 * Holds the Context only to read the display name for log prefixes and to hand it to ChatStore and
 * VideoPrefetcher; it keeps no other state, so shared state lives in WaDiretto and PrefsStore.
 */
class StartListener(private val context: Context) : Listener {
    /**
     * Each call ends in one of four places: the msgnuovo path, the link listener, the link's
     * recordEvent, or the when below; a kind matched by none of them is dropped without a log
     * line.
     */
    override fun onEvent(kind0: String, detail: String) {
        // Il prefisso "2:" sceglie il collegamento di indice 1 e il log con prefisso
        val isNamed = kind0.startsWith("2:")
        // substring(2) drops exactly the two characters "2:", so "2:collegato" becomes
        // "collegato"; any other kind, including "3:x", is used unchanged and treated as index 0.
        val kind = if (isNamed) kind0.substring(2) else kind0

        // The named lambda reads WaDiretto.loadDisplayName when each line is logged, not when the
        // lambda is built; with the name "Casa" an error logs as "[Casa] WhatsApp diretto:
        // timeout".
        val logFn: (String) -> Unit = if (isNamed) {
            { t -> PrefsStore.log("[${WaDiretto.loadDisplayName(context)}] " + t) }
        } else {
            { t -> PrefsStore.log(t) }
        }

        // msgnuovo is handled completely here and never reaches the link listener, recordEvent or
        // the localized log below.
        if (kind == "msgnuovo") {
            try {
                // org.json's optString returns an empty string for a missing key and optBoolean
                // returns false, so a payload lacking fields still reaches ChatStore with blanks;
                // any exception, from invalid JSON or from ChatStore, is swallowed and the message
                // is dropped with no log line.
                val p = JSONObject(detail)
                ChatStore.notifyWhatsAppMessage(
                    context,
                    p.optString("numero"),
                    p.optString("nome"),
                    p.optString("gruppo"),
                    p.optString("testo"),
                    p.optString("chat"),
                    p.optBoolean("muto"),
                    if (isNamed) WaDiretto.getNameSuffix() else ""
                )
            } catch (ignored: Exception) {}
            // Kept in its own try so it runs even when the notification above failed; it catches
            // Throwable, not just Exception, so errors raised there do not escape onEvent either.
            try {
                VideoPrefetcher.trackTgKey(context)
            } catch (ignored: Throwable) {}
        } else {
            // "collegato" carries the account number in detail: it is stored as the link's number
            // before the link sees the event.
            if (kind == "collegato") {
                // Index 1 stores into activeNumber and index 0 into pairNumber. The full detail is
                // kept here; the log line in the when shows only its last four characters, padded
                // with • to the detail's length but at most 10: "123456789012" logs as
                // "••••••9012", "12345" as "•2345", and "123" stays "123".
                if (isNamed) WaDiretto.activeNumber = detail else WaDiretto.pairNumber = detail
            }

            // Events of the link to the server (connected, lost, warnings, missed keepalives,
            // reconnecting) go to WaDiretto's link listener, which keeps the statistics and logs them.
            if (kind == "connesso" || kind == "disconnesso" || kind == "avviso" || kind == "keepalive" || kind == "riconnessione") {
                // The index passed is the same 0 or 1 used for links. If linkListener is null the
                // event is simply lost, and the return below runs whether or not a listener is
                // set.
                WaDiretto.linkListener?.onLinkEvent(if (isNamed) 1 else 0, kind, detail)
                return
            }

            // A true result from recordEvent ends the call with nothing more logged here; false
            // lets the event fall through to the localized message. It receives logFn so its own
            // lines carry the same prefix. links must hold at least two entries, since a named
            // event reads index 1.
            if (WaDiretto.links[if (isNamed) 1 else 0].recordEvent(kind, detail, logFn)) return

            // Every branch of the when goes through this one callback, so each message ends up in
            // PrefsStore.log with the same prefix choice as logFn.
            val reply = EventReplyCallback(logFn)
            // Each Localizer.localize call takes nine variants in the same language order
            // (Italian, English, Spanish, French, European Portuguese, Brazilian Portuguese,
            // Bulgarian, Turkish, German); a new kind needs all nine in that order. Details are
            // cut before logging: 40 characters for message and voice senders, 80 for passkey, 140
            // for errors. errore uses a fixed Italian prefix with no localization, and kinds not
            // listed log nothing.
            when (kind) {
                "versione" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: versione di WhatsApp Web aggiornata a ",
                    "Direct WhatsApp: WhatsApp Web version updated to ",
                    "WhatsApp directo: versión de WhatsApp Web actualizada a ",
                    "WhatsApp direct : version de WhatsApp Web mise à jour vers ",
                    "WhatsApp direto: versão do WhatsApp Web atualizada para ",
                    "WhatsApp direto: versão do WhatsApp Web atualizada para ",
                    "Директен WhatsApp: версията на WhatsApp Web е обновена до ",
                    "Doğrudan WhatsApp: WhatsApp Web sürümü güncellendi: ",
                    "WhatsApp direkt: WhatsApp Web-Version aktualisiert auf ") + detail)
                "collegato" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: collegato all'account ",
                    "Direct WhatsApp: linked to account ",
                    "WhatsApp directo: vinculado a la cuenta ",
                    "WhatsApp direct : associé au compte ",
                    "WhatsApp direto: associado à conta ",
                    "WhatsApp direto: vinculado à conta ",
                    "Директен WhatsApp: свързан с профил ",
                    "Doğrudan WhatsApp: hesaba bağlandı ",
                    "WhatsApp direkt: verbunden mit dem Konto ") +
                    detail.takeLast(4).padStart(if (detail.length < 10) detail.length else 10, '•'))
                "uscito" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: scollegato dal telefono (Dispositivi collegati), va ricollegato",
                    "Direct WhatsApp: unlinked from the phone, link it again",
                    "WhatsApp directo: desvinculado del teléfono, vuelve a vincularlo",
                    "WhatsApp direct : dissocié depuis le téléphone, associez-le à nouveau",
                    "WhatsApp direto: desassociado a partir do telemóvel, associe-o de novo",
                    "WhatsApp direto: desvinculado pelo celular, vincule de novo",
                    "Директен WhatsApp: прекъснат от телефона, свържете го отново",
                    "Doğrudan WhatsApp: telefondan bağlantı kaldırıldı, yeniden bağlayın",
                    "WhatsApp direkt: vom Telefon getrennt, verbinde es erneut"))
                "connesso" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: connesso",
                    "Direct WhatsApp: connected",
                    "WhatsApp directo: conectado",
                    "WhatsApp direct : connecté",
                    "WhatsApp direto: ligado",
                    "WhatsApp direto: conectado",
                    "Директен WhatsApp: свързан",
                    "Doğrudan WhatsApp: bağlandı",
                    "WhatsApp direkt: verbunden"))
                "sostituito" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: sessione aperta altrove",
                    "Direct WhatsApp: session opened elsewhere",
                    "WhatsApp directo: sesión abierta en otro lugar",
                    "WhatsApp direct : session ouverte ailleurs",
                    "WhatsApp direto: sessão aberta noutro lado",
                    "WhatsApp direto: sessão aberta em outro lugar",
                    "Директен WhatsApp: сесията е отворена другаде",
                    "Doğrudan WhatsApp: oturum başka yerde açıldı",
                    "WhatsApp direkt: Sitzung woanders geöffnet"))
                "riconnessione" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: collegamento fermo, mi ricollego",
                    "Direct WhatsApp: connection stuck, reconnecting",
                    "WhatsApp directo: conexión parada, reconectando",
                    "WhatsApp direct : connexion bloquée, je me reconnecte",
                    "WhatsApp direto: ligação parada, a religar",
                    "WhatsApp direto: conexão travada, reconectando",
                    "Директен WhatsApp: връзката блокира, свързвам се отново",
                    "Doğrudan WhatsApp: bağlantı takıldı, yeniden bağlanılıyor",
                    "WhatsApp direkt: Verbindung hängt, verbinde neu"))
                "messaggio" -> reply.dispatch(Localizer.localize(
                    "Messaggio WhatsApp ricevuto da ",
                    "WhatsApp message received from ",
                    "Mensaje de WhatsApp recibido de ",
                    "Message WhatsApp reçu de ",
                    "Mensagem de WhatsApp recebida de ",
                    "Mensagem de WhatsApp recebida de ",
                    "Получено съобщение в WhatsApp от ",
                    "WhatsApp mesajı alındı: ",
                    "WhatsApp-Nachricht empfangen von ") + detail.take(40))
                "vocale" -> reply.dispatch(Localizer.localize(
                    "Vocale WhatsApp ricevuto da ",
                    "WhatsApp voice message received from ",
                    "Audio de WhatsApp recibido de ",
                    "Message vocal WhatsApp reçu de ",
                    "Mensagem de voz de WhatsApp recebida de ",
                    "Áudio de WhatsApp recebido de ",
                    "Получено гласово съобщение в WhatsApp от ",
                    "WhatsApp sesli mesajı alındı: ",
                    "WhatsApp-Sprachnachricht empfangen von ") + detail.take(40))
                "passkey_codice" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: controlla che il codice sul telefono sia ",
                    "Direct WhatsApp: check that the code on the phone is ",
                    "WhatsApp directo: comprueba que el código en el teléfono sea ",
                    "WhatsApp direct : vérifiez que le code sur le téléphone est ",
                    "WhatsApp direto: verifique se o código no telemóvel é ",
                    "WhatsApp direto: confira se o código no celular é ",
                    "Директен WhatsApp: проверете дали кодът на телефона е ",
                    "Doğrudan WhatsApp: telefondaki kodun şu olduğunu kontrol edin: ",
                    "WhatsApp direkt: prüfe, ob der Code auf dem Telefon lautet: ") + detail)
                "passkey" -> {
                    // The detail, when present, is appended in parentheses and cut to 80
                    // characters; a blank detail adds nothing here but triggers the second line
                    // below.
                    reply.dispatch(Localizer.localize(
                        "WhatsApp diretto: WhatsApp chiede una passkey per collegare Gateway (nuovo controllo di WhatsApp, attivo solo su alcuni account). Gateway non la può dare: per ora il WhatsApp diretto non si collega, messaggi e risposte passano dalle notifiche",
                        "Direct WhatsApp: WhatsApp asks for a passkey to link Gateway (new WhatsApp check, only on some accounts). Gateway can't provide it: for now direct WhatsApp can't be linked, messages and replies go through notifications",
                        "WhatsApp directo: WhatsApp pide una llave de acceso para vincular Gateway (nuevo control de WhatsApp, solo en algunas cuentas). Gateway no puede darla: por ahora el WhatsApp directo no se vincula, los mensajes y respuestas pasan por las notificaciones",
                        "WhatsApp direct : WhatsApp demande une clé d'accès pour associer Gateway (nouveau contrôle de WhatsApp, seulement sur certains comptes). Gateway ne peut pas la fournir : pour l'instant le WhatsApp direct ne s'associe pas, messages et réponses passent par les notifications",
                        "WhatsApp direto: o WhatsApp pede uma chave de acesso para associar o Gateway (novo controlo do WhatsApp, só em algumas contas). O Gateway não a pode dar: por agora o WhatsApp direto não se associa, mensagens e respostas passam pelas notificações",
                        "WhatsApp direto: o WhatsApp pede uma chave de acesso para vincular o Gateway (nova verificação do WhatsApp, só em algumas contas). O Gateway não pode fornecê-la: por enquanto o WhatsApp direto não se vincula, mensagens e respostas passam pelas notificações",
                        "Директен WhatsApp: WhatsApp иска ключ за достъп, за да свърже Gateway (нова проверка на WhatsApp, само за някои профили). Gateway не може да го даде: засега директният WhatsApp не се свързва, съобщенията и отговорите минават през известията",
                        "Doğrudan WhatsApp: WhatsApp, Gateway'i bağlamak için geçiş anahtarı istiyor (yeni WhatsApp kontrolü, yalnızca bazı hesaplarda). Gateway bunu sağlayamaz: şimdilik doğrudan WhatsApp bağlanmaz, mesajlar ve yanıtlar bildirimlerden geçer",
                        "WhatsApp direkt: WhatsApp verlangt einen Passkey, um Gateway zu verbinden (neue WhatsApp-Prüfung, nur bei manchen Konten). Gateway kann ihn nicht liefern: vorerst lässt sich WhatsApp direkt nicht verbinden, Nachrichten und Antworten laufen über die Benachrichtigungen") + (if (!detail.isBlank()) " (" + detail.take(80) + ")" else ""))
                    // Only with a blank detail are two lines logged, the explanation first and
                    // this hint second; with a detail only the first line is logged.
                    if (detail.isBlank()) reply.dispatch(Localizer.localize(
                        "WhatsApp diretto: puoi riprovare più tardi (non sempre la chiede) oppure collegarlo con Beeper Desktop dal computer",
                        "Direct WhatsApp: you can try again later (it isn't always asked) or link it with Beeper Desktop from a computer",
                        "WhatsApp directo: puedes reintentar más tarde (no siempre la pide) o vincularlo con Beeper Desktop desde el ordenador",
                        "WhatsApp direct : vous pouvez réessayer plus tard (elle n'est pas toujours demandée) ou l'associer avec Beeper Desktop depuis un ordinateur",
                        "WhatsApp direto: pode tentar mais tarde (nem sempre é pedida) ou associá-lo com o Beeper Desktop no computador",
                        "WhatsApp direto: você pode tentar mais tarde (nem sempre é pedida) ou vinculá-lo com o Beeper Desktop no computador",
                        "Директен WhatsApp: опитайте по-късно (не винаги се иска) или го свържете с Beeper Desktop от компютър",
                        "Doğrudan WhatsApp: daha sonra tekrar deneyin (her zaman istenmez) veya bilgisayardan Beeper Desktop ile bağlayın",
                        "WhatsApp direkt: versuche es später erneut (er wird nicht immer verlangt) oder verbinde es mit Beeper Desktop am Computer"))
                }
                "storico" -> reply.dispatch(Localizer.localize(
                    "WhatsApp diretto: storico dal telefono ",
                    "Direct WhatsApp: history from the phone ",
                    "WhatsApp directo: historial del teléfono ",
                    "WhatsApp direct : historique depuis le téléphone ",
                    "WhatsApp direto: histórico do telemóvel ",
                    "WhatsApp direto: histórico do celular ",
                    "Директен WhatsApp: история от телефона ",
                    "Doğrudan WhatsApp: telefondan geçmiş ",
                    "WhatsApp direkt: Verlauf vom Telefon ") + detail + Localizer.localize(
                    " messaggi", " messages", " mensajes", " messages", " mensagens", " mensagens", " съобщения", " mesaj", " Nachrichten"))
                "errore" -> reply.dispatch("WhatsApp diretto: " + detail.take(140))
                else -> {}
            }
        }
    }
}

/*
 * Accepts a watch login by passing a QR link to Waponte.tgAccettaQR, and skips a repeat of the
 * same link within two minutes. The singleton keeps the last link and the time it was taken. Both
 * are read and written only inside synchronized blocks on the object. The remote call runs outside
 * the lock, so other threads can check links while it is in progress. A link is recorded before
 * the call and stays recorded after success or an already-accepted reply. After any other failure
 * it is forgotten so it can be retried.
 */
package it.gemini.ponte

import it.gemini.waponte.Waponte

/**
 * Accetta via Telegram l'accesso dell'orologio tramite il link del suo QR.
 */
object WatchLoginAcceptor {
    /**
     * The last link a caller claimed, compared with each incoming link to spot duplicates.
     */
    private var lastLink = ""
    /**
     * Wall-clock milliseconds at which lastLink was claimed.
     */
    private var lastAcceptTime = 0L

    /**
     * Accetta il QR per [link], ma solo se non l'ha già fatto poco prima per lo stesso link
     * (entro 120 s): in tal caso non fa nulla e ritorna `false`.
     * Ritorna `true` solo quando il QR è scaduto (`AUTH_TOKEN_EXPIRED`) e va rifatto;
     * gli altri errori vengono rilanciati.
     */
    fun acceptWatchQr(link: String): Boolean {
        // This is read before taking the lock, so a caller that waits for the lock is timed from
        // when it arrived.
        val now = System.currentTimeMillis()
        synchronized(this) {
            // For example, if a link is claimed at 0 ms and the same link arrives at 90 000 ms,
            // the gap is under 120 000 and the call is skipped; at 130 000 ms it goes through. A
            // different link always passes.
            if (link == lastLink && now - lastAcceptTime < 120_000) {
                PrefsStore.log(
                    Localizer.localize(
                        it = "Telegram: accesso dell'orologio già accettato (richiesta doppia)",
                        en = "Telegram: watch login already accepted (duplicate request)",
                        es = "Telegram: acceso del reloj ya aceptado (solicitud duplicada)",
                        fr = "Telegram : connexion de la montre déjà acceptée (demande en double)",
                        pt = "Telegram: acesso do relógio já aceite (pedido duplicado)",
                        br = "Telegram: acesso do relógio já aceito (pedido duplicado)",
                        bg = "Telegram: достъпът на часовника вече е приет (дублирана заявка)",
                        tr = "Telegram: saat girişi zaten kabul edildi (yinelenen istek)",
                        de = "Telegram: Anmeldung der Uhr bereits angenommen (doppelte Anfrage)"
                    )
                )
                return false
            }
            // The link is claimed in the same lock as the check, so two simultaneous calls with
            // one link cannot both reach the remote call.
            lastLink = link
            lastAcceptTime = now
        }
        try {
            Waponte.tgAccettaQR(link)
            PrefsStore.log(
                Localizer.localize(
                    it = "Telegram: accesso dell'orologio accettato",
                    en = "Telegram: watch login accepted",
                    es = "Telegram: acceso del reloj aceptado",
                    fr = "Telegram : connexion de la montre acceptée",
                    pt = "Telegram: acesso do relógio aceite",
                    br = "Telegram: acesso do relógio aceito",
                    bg = "Telegram: достъпът на часовника е приет",
                    tr = "Telegram: saat girişi kabul edildi",
                    de = "Telegram: Anmeldung der Uhr angenommen"
                )
            )
            return false
        } catch (e: Exception) {
            // A null message becomes empty, so neither code matches and the exception is rethrown.
            val msg = e.message.orEmpty()
            // The remote side already holds this login, so this counts as success and the link
            // stays claimed for the rest of the window.
            if (msg.contains("AUTH_TOKEN_ALREADY_ACCEPTED")) {
                PrefsStore.log(
                    Localizer.localize(
                        it = "Telegram: accesso dell'orologio già accettato",
                        en = "Telegram: watch login already accepted",
                        es = "Telegram: acceso del reloj ya aceptado",
                        fr = "Telegram : connexion de la montre déjà acceptée",
                        pt = "Telegram: acesso do relógio já aceite",
                        br = "Telegram: acesso do relógio già aceito".replace("già", "já"),
                        bg = "Telegram: достъпът на часовника вече е приет",
                        tr = "Telegram: saat girişi zaten kabul edildi",
                        de = "Telegram: Anmeldung der Uhr bereits angenommen"
                    )
                )
                return false
            }
            // L'accettazione è fallita: si dimentica il link, così può essere riprovato.
            synchronized(this) {
                // This clears the link only if no other call has claimed a different one since; a
                // newer claim is kept.
                if (lastLink == link) lastLink = ""
            }
            if (msg.contains("AUTH_TOKEN_EXPIRED")) {
                PrefsStore.log(
                    Localizer.localize(
                        it = "Telegram: QR dell'orologio scaduto, va rifatto",
                        en = "Telegram: watch QR code expired, it must be redone",
                        es = "Telegram: código QR del reloj caducado, hay que rehacerlo",
                        fr = "Telegram : code QR de la montre expiré, à refaire",
                        pt = "Telegram: código QR do relógio expirou, tem de ser refeito",
                        br = "Telegram: QR code do relógio expirou, precisa ser refeito",
                        bg = "Telegram: QR кодът на часовника изтече, трябва да се направи отново",
                        tr = "Telegram: saatin QR kodunun süresi doldu, yeniden yapılmalı",
                        de = "Telegram: QR-Code der Uhr abgelaufen, er muss neu erstellt werden"
                    )
                )
                return true
            }
            // Errors other than the two recognised codes propagate, with the link already
            // released.
            throw e
        }
    }
}

/*
 * Shows over the lock screen, asks the system to dismiss the keyguard, then opens a target and
 * finishes. The target is a forwarded Intent from the "next" extra if there is one. Otherwise it
 * is a VIEW of the "uri" extra, limited to the "pkg" package. When "uri" is present, it records
 * progress in the shared WhatsAppSender.status: "attesa" while waiting, "bloccato" if dismissal is
 * cancelled or fails, and otherwise "ok". The target is launched either way.
 */
package it.gemini.ponte

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UnlockActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These two calls let the activity appear and wake the display before the keyguard
        // dismissal request is made.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        if (km.isKeyguardLocked) {
            if (intent.hasExtra("uri")) WhatsAppSender.status = "attesa"
            km.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() = launchTarget()
                override fun onDismissCancelled() = markBlockedAndLaunch()
                override fun onDismissError() = markBlockedAndLaunch()
            })
        } else {
            launchTarget()
        }
    }
    // Senza conferma di sblocco lo schermo resta bloccato: segnala ma porta al target.
    fun markBlockedAndLaunch() {
        if (intent.hasExtra("uri")) WhatsAppSender.status = "bloccato"
        launchTarget()
    }
    fun launchTarget() {
        // The check keeps a "bloccato" status set by markBlockedAndLaunch from being overwritten
        // with "ok".
        if (intent.hasExtra("uri") && WhatsAppSender.status != "bloccato") WhatsAppSender.status = "ok"
        val next = intent.getParcelableExtra<Intent>("next")   // apri una tua schermata
        if (next != null) {
            // Clears the four URI-grant flags, so starting the forwarded Intent grants no URI
            // access on this activity's behalf.
            next.flags = next.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
            try { startActivity(next) } catch (e: Exception) { PrefsStore.log(Localizer.localize("Orologio del telefono: errore", "Phone clock: error", "Reloj del teléfono: error", "Horloge du téléphone : erreur", "Relógio do telemóvel: erro", "Relógio do celular: erro", "Часовник на телефона: грешка", "Telefon saati: hata", "Uhr-App des Telefons: Fehler") + " " + e.message) }
            // A forwarded Intent replaces the uri path entirely.
            finish(); return
        }
        try {
            val uri = intent.getStringExtra("uri")
            val pkg = intent.getStringExtra("pkg")
            // If there is no uri, nothing is launched. A null pkg leaves the Intent open to any
            // app that handles the uri.
            if (uri != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                setPackage(pkg)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: Exception) { PrefsStore.log(Localizer.localize("WhatsApp non si apre", "WhatsApp won't open", "WhatsApp no se abre", "WhatsApp ne s'ouvre pas", "O WhatsApp não abre", "O WhatsApp não abre", "WhatsApp не се отваря", "WhatsApp açılmıyor", "WhatsApp öffnet sich nicht") + ": " + e.message) }
        finish()
    }
}

/*
 * Handles the broadcast PackageInstaller sends when an update session ends and turns its status
 * into shared state on UpdateManager, a PrefsStore log line and, when needed, a step for the user.
 * On success it clears UpdateManager.statusMessage and the update notification. When the user must
 * confirm, it opens the system confirmation screen, or shows a notification if that fails. A
 * failure whose message points to a blocked self-update sets the persistent selfUpdateBlocked
 * flags and calls UpdateManager.openInstaller. Any other failure puts the system message into
 * statusMessage.
 */
package it.gemini.ponte

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build

/**
 * Riceve l'esito dell'installazione di un aggiornamento da PackageInstaller
 * e lo registra, con il dettaglio restituito dal sistema.
 */
class AggiornaReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -999 is used only when the status extra is missing; it matches neither constant below,
        // so such an intent ends in the else branch and is handled as a failure.
        when (val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999)) {
            PackageInstaller.STATUS_SUCCESS -> {
                // An empty statusMessage replaces any earlier "tap to confirm" or failure text
                // left by previous broadcasts.
                UpdateManager.statusMessage = ""
                UpdateManager.cancelUpdateNotification(context)
                PrefsStore.log(Localizer.localize("Aggiornamento installato da solo, senza conferma ✓", "Update installed by itself, no confirmation ✓", "Actualización instalada sola, sin confirmación ✓", "Mise à jour installée toute seule, sans confirmation ✓", "Atualização instalada sozinha, sem confirmação ✓", "Atualização instalada sozinha, sem confirmação ✓", "Актуализацията се инсталира сама, без потвърждение ✓", "Güncelleme onaysız, kendiliğinden yüklendi ✓", "Update von selbst installiert, ohne Bestätigung ✓"))
            }
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // Android chiede una conferma all'utente: si apre la sua schermata,
                // o in alternativa si mostra una notifica.
                val prompt = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                // If the system supplies no confirmation intent, nothing is logged or shown and
                // statusMessage keeps its previous value.
                if (prompt != null) {
                    PrefsStore.log(Localizer.localize("Aggiornamento: Android chiede conferma (la prossima volta dovrebbe bastare questo)", "Update: Android asks for confirmation (next time this should be enough)", "Actualización: Android pide confirmación (la próxima vez debería bastar)", "Mise à jour : Android demande une confirmation (la prochaine fois, cela devrait suffire)", "Atualização: o Android pede confirmação (da próxima vez deverá bastar)", "Atualização: o Android pede confirmação (na próxima vez deve bastar)", "Актуализация: Android иска потвърждение (следващия път би трябвало да стигне)", "Güncelleme: Android onay istiyor (bir dahaki sefere bu yeterli olmalı)", "Update: Android fragt nach einer Bestätigung (beim nächsten Mal sollte das reichen)"))
                    // Set before startActivity, so the hint is in place whether the confirmation
                    // screen opens or the notification fallback is used.
                    UpdateManager.statusMessage = Localizer.localize("tocca \"Aggiorna\" per confermare", "tap \"Update\" to confirm", "toca \"Actualizar\" para confirmar", "touchez \"Mettre à jour\" pour confirmer", "toque em \"Atualizar\" para confirmar", "toque em \"Atualizar\" para confirmar", "докоснете \"Актуализирай\", за да потвърдите", "onaylamak için \"Güncelle\"ye dokunun", "tippe auf \"Aktualisieren\", um zu bestätigen")
                    try {
                        // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required to start the confirmation screen from here.
                        context.startActivity(prompt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) {
                        // Any exception from startActivity is swallowed, and the same prompt
                        // intent is offered through a notification instead.
                        UpdateManager.showUpdateNotification(context, prompt)
                    }
                }
            }
            else -> {
                // Without a message the text becomes "?", which matches none of the patterns
                // below, so the failure is reported as a generic one.
                val msg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE) ?: "?"
                // Matching is a case-insensitive substring search on the system's text, so
                // "permission DENIED" also counts as a blocked update.
                when {
                    // Aggiornamento diretto non permesso dal sistema: si apre
                    // l'installazione di Android.
                    msg.contains("Self update is blocked", true) ||
                        msg.contains("unknown source", true) ||
                        msg.contains("Permission denied", true) -> {
                        val prefs = PrefsStore
                        // The block is persisted in PrefsStore together with the currently
                        // installed version code, and both are written before the installer is
                        // opened.
                        prefs.selfUpdateBlocked = true
                        prefs.selfUpdateBlockedAt = UpdateManager.getInstalledVersionCode(context)
                        prefs.log(Localizer.localize("Aggiornamento diretto non permesso", "Direct update not allowed", "Actualización directa no permitida", "Mise à jour directe non autorisée", "Atualização direta não permitida", "Atualização direta não permitida", "Директната актуализация не е разрешена", "Doğrudan güncellemeye izin verilmiyor", "Direktes Update nicht erlaubt") +
                                " ($msg, $status, ${Build.MANUFACTURER}): " +
                                Localizer.localize("apro l'installazione di Android", "opening Android's installer", "abro el instalador de Android", "ouverture du programme d'installation d'Android", "a abrir o instalador do Android", "abrindo o instalador do Android", "отварям инсталатора на Android", "Android yükleyicisi açılıyor", "öffne das Android-Installationsprogramm"))
                        UpdateManager.openInstaller(context)
                    }
                    else -> {
                        UpdateManager.statusMessage = Localizer.localize("aggiornamento non riuscito", "update failed", "actualización fallida", "échec de la mise à jour", "atualização falhou", "a atualização falhou", "актуализацията не успя", "güncelleme başarısız", "Update fehlgeschlagen") + ": $msg"
                        // The log line reuses the statusMessage just built and appends the numeric
                        // status and the device manufacturer.
                        PrefsStore.log(UpdateManager.statusMessage + " ($status, ${Build.MANUFACTURER})")
                    }
                }
            }
        }
    }
}

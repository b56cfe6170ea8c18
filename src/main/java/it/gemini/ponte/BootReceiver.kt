/*
 * Starts PonteService when the stored enabled flag is set. If the start throws, the exception is
 * caught and written to the PrefsStore log with a localized prefix and its message.
 */
package it.gemini.ponte

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // When disabled, it returns without starting or logging anything.
        if (!PrefsStore.enabled) return
        try {
            PonteService.start(ctx)
        } catch (e: Exception) {
            // l'avvio non riuscito viene annotato nel diario
            PrefsStore.log(Localizer.localize("Avvio automatico non riuscito", "Automatic start failed", "Inicio automático fallido", "Échec du démarrage automatique", "O arranque automático falhou", "A inicialização automática falhou", "Автоматичното стартиране не успя", "Otomatik başlatma başarısız", "Automatischer Start fehlgeschlagen") + ": ${e.message}")
        }
    }
}

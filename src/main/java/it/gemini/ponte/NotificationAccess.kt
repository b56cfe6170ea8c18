/*
 * Reports whether PonteNotifiche is currently among the notification listeners that the user has
 * enabled in the system settings.
 */
package it.gemini.ponte

import android.content.ComponentName
import android.content.Context
import android.provider.Settings

object NotificationAccess {
    /** true se l'accesso alle notifiche è concesso a PonteNotifiche. */
    fun isGranted(ctx: Context): Boolean {
        val me = ComponentName(ctx, PonteNotifiche::class.java)
        // The setting holds colon-separated component names. A missing value reads as empty, so
        // the check returns false.
        return (Settings.Secure.getString(ctx.contentResolver, "enabled_notification_listeners") ?: "")
            .split(':').any { ComponentName.unflattenFromString(it) == me }
    }
}

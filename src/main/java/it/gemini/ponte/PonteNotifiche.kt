package it.gemini.ponte

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/** Ascolto delle notifiche del telefono: le passa a chi le inoltra agli orologi. */
class PonteNotifiche : NotificationListenerService() {
    companion object {
        @Volatile private var instance: PonteNotifiche? = null

        fun getInstance(): PonteNotifiche? = instance
    }

    override fun onListenerConnected() {
        instance = this
    }

    override fun onListenerDisconnected() {
        instance = null
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }
}

/*
 * Receives the phone's posted and removed notifications. Each posted one goes in turn to the alarm
 * handling, to the chat cache for recognised chat apps, and to the watch forwarder. Each stage
 * runs inside its own runCatching, so an exception in one neither skips the others nor escapes the
 * listener. The companion exposes the instance while it is connected.
 */
package it.gemini.ponte

import android.app.Notification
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
        val n = sbn.notification ?: return
        runCatching { AlarmController.onNotificationPosted(this, sbn.packageName, n, sbn.key) }
        val app = ChatReplyHelper.appForPackage(sbn.packageName)
        // Group summary notifications are not cached as chats. Only individual notifications are.
        if (app != null && n.flags and Notification.FLAG_GROUP_SUMMARY == 0) runCatching {
            val e = n.extras
            // The conversation title is preferred over the plain title, and the result is empty if
            // both are absent.
            val title = (e.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE) ?: e.getCharSequence(Notification.EXTRA_TITLE))?.toString().orEmpty()
            // Inbox-style text lines win. Otherwise the single text is used, and with neither the
            // list is empty.
            val lines = e.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.map { it.toString() }
                ?: listOfNotNull(e.getCharSequence(Notification.EXTRA_TEXT)?.toString())
            val group = e.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
            ChatReplyHelper.cacheChat(ChatReplyHelper.ChatEntry(title, group, lines,
                n.actions?.firstOrNull { !it.remoteInputs.isNullOrEmpty() }, sbn.postTime, app))
            if (app == "WhatsApp") ChatStore.notifyWhatsAppChat(this, title, group, lines.lastOrNull().orEmpty(), app)
        }
        runCatching { NotificationForwarder.handleNotification(this, sbn) }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        runCatching { AlarmController.onNotificationRemoved(this, sbn.key) }
        runCatching { NotificationForwarder.onNotificationRemoved(this, sbn) }
    }
}

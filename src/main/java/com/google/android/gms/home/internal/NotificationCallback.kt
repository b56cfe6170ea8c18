/*
 * Receives notifications through the zzah callback and relays them to the listener in the
 * ListenerHolder, tagged with the receive handle given at construction. A single notification is
 * wrapped in SingleNotificationNotifier and a list in NotificationListNotifier, which
 * ListenerHolder then runs against its listener.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.home.interaction.zzac
import com.google.android.gms.internal.home.zzah

internal class NotificationCallback(
  private val listenerHolder: ListenerHolder<Any>,
  private val receiveHandle: String,
) : zzah() {

  override fun zze(notification: zzac) {
    val notifier = SingleNotificationNotifier(receiveHandle, notification)
    listenerHolder.notifyListener(notifier)
  }

  override fun zzf(notifications: List<zzac>) {
    val notifier = NotificationListNotifier(notifications, receiveHandle)
    listenerHolder.notifyListener(notifier)
  }
}

/*
 * Handles the single-notification case in the same way as NotificationListNotifier. When
 * ListenerHolder invokes it, the listener is cast to zzaz, the notification's zza() is converted
 * with zzdk.zzb, and the result is passed to onDataChanged with the receive handle.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.home.interaction.zzac
import com.google.nest.platform.mesh.interaction.zzaz

internal class SingleNotificationNotifier(
  private val receiveHandle: String,
  private val notification: zzac,
) : ListenerHolder.Notifier<Any> {

  override fun notifyListener(listener: Any) {
    val subscriber = listener as zzaz
    notifySubscriber(subscriber)
  }

  fun notifySubscriber(subscriber: zzaz) {
    val interactionUpdate = zzdk.zzb(notification.zza())
    // If the conversion returns null, it is filtered out and the subscriber receives an empty list
    // instead of being skipped.
    return subscriber.onDataChanged(
      receiveHandle,
      listOf(interactionUpdate).filterNotNull(),
    )
  }

  /**
   * A failed delivery is ignored.
   */
  override fun onNotifyListenerFailed() {
    // no-op
  }
}

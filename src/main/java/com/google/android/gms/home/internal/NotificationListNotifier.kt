/*
 * Delivers a batch of notifications when ListenerHolder invokes it. The listener is cast to zzaz,
 * each notification's zza() value is converted with zzdk.zzb, and the non-null results go to
 * onDataChanged together with the receive handle.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.home.interaction.zzac
import com.google.nest.platform.mesh.interaction.zzaz

internal class NotificationListNotifier(
  private val notifications: List<zzac>,
  private val receiveHandle: String,
) : ListenerHolder.Notifier<Any> {

  override fun notifyListener(listener: Any) {
    val subscriber = listener as zzaz
    notifySubscriber(subscriber)
  }

  fun notifySubscriber(subscriber: zzaz) {
    // Results keep the input order, and null conversions are dropped. With an empty list, or with
    // every result null, onDataChanged is still called, with an empty list.
    val interactionUpdates = notifications.map { it.zza() }.mapNotNull { zzdk.zzb(it) }
    return subscriber.onDataChanged(
      receiveHandle,
      interactionUpdates,
    )
  }

  /**
   * A failed delivery is ignored and is not retried.
   */
  override fun onNotifyListenerFailed() {
    // no-op
  }
}

/*
 * Delivers updates that are already converted. When ListenerHolder invokes it, the listener is
 * cast to zzaz and receives the receive handle and the zzay list exactly as given.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.nest.platform.mesh.interaction.zzay
import com.google.nest.platform.mesh.interaction.zzaz

internal class SubscriberNotifier(
  private val receiveHandle: String,
  private val notifications: List<zzay>,
) : ListenerHolder.Notifier<Any> {

  override fun notifyListener(listener: Any) {
    val subscriber = listener as zzaz
    subscriber.onDataChanged(receiveHandle, notifications)
  }

  /**
   * A failed delivery is ignored.
   */
  override fun onNotifyListenerFailed() {
    // no-op
  }
}

package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.home.internal.zzf as toLogEntry
import com.google.android.gms.internal.home.LogEntryProto
import com.google.android.gms.internal.home.zzbwh
import com.google.nest.platform.mesh.interaction.zzf

/**
 * Iterates the given interactions and passes their events on to a subscriber,
 * together with the receive handle and the id of the object they belong to.
 */
class InteractionNotifier(
  private val subscribers: List<zzbwh>,
  private val receiveHandle: String
) : ListenerHolder.Notifier<Any> {

  override fun notifyListener(subscriber: Any) {
    // Throws ClassCastException when the subscriber is not a zzf.
    notifySubscriber(subscriber as zzf)
  }

  override fun onNotifyListenerFailed() {
    // noop
  }

  fun notifySubscriber(subscriber: zzf) {

    for (interaction in subscribers) {
      // Only zzh() of 3 (3 - 2 = 1) is passed on; interactions of any other kind are skipped
      // and the loop goes on with the next one.
      when (interaction.zzh() - 2) {
        1 -> {
          val objectId = interaction.zzc().zzc()
          val events = interaction.zzc().zzf()
          subscriber.zza(receiveHandle, objectId, events.map { (it as LogEntryProto).toLogEntry() }.toList())
        }
        // any other kind of interaction is skipped
        else -> {}
      }
    }
  }
}

package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.home.interaction.zza
import com.google.android.gms.home.internal.zzf as toLogEntry
import com.google.android.gms.internal.home.LogEntryProto
import com.google.nest.platform.mesh.interaction.zzf

/**
 * Passes the events of a single interaction on to a subscriber,
 * together with the receive handle and the id of the object they belong to.
 */
class InteractionEventNotifier(
  private val event: zza,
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
    val interaction = event.zza()
    // Only zzh() of 3 (3 - 2 = 1) reaches the subscriber; any other kind is dropped silently.
    when (interaction.zzh() - 2) {
      1 -> {
        val objectId = interaction.zzc().zzc()
        val events = interaction.zzc().zzf()
        subscriber.zza(receiveHandle, objectId, events.map { (it as LogEntryProto).toLogEntry() }.toList())
      }
      // any other kind of interaction is not passed on
      else -> return
    }
  }
}

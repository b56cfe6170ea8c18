package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.home.interaction.zza
import com.google.android.gms.internal.home.zzp

/**
 * Wrapper class that executes callback for Interaction Subscription events.
 *
 * Notifies the listener in the provided [listenerHolder] of each event.
 */
class InteractionEventCallback(
  private val listenerHolder: ListenerHolder<Any>,
  private val receiveHandle: String
) : zzp() {

  override fun zze(data: zza) {
    // Each event gets its own notifier, carrying the receive handle captured at construction.
    val notifier = InteractionEventNotifier(data, receiveHandle)
    listenerHolder.notifyListener(notifier)
  }
}

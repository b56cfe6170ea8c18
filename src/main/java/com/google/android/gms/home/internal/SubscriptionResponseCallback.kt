/*
 * Turns a subscription response DataHolder into a SubscriberNotifier delivery. The
 * InteractionClientResponseProto is read from the "InteractionClientResponse" field, its updates
 * are converted with zzdk.zzb, nulls are removed, and the list goes to the ListenerHolder's
 * listener with the receive handle.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.SubscriptionUpdate
import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.zzm
import kotlin.io.use

internal class SubscriptionResponseCallback(
  private val listenerHolder: ListenerHolder<Any>,
  private val receiveHandle: String,
) : zzm() {

  @Suppress("deprecation")
  override fun zze(dataHolder: DataHolder) {
    // The proto is read inside use, so the holder is closed only after the notifier has been
    // queued or an exception has been thrown.
    dataHolder.use {
      val result: InteractionClientResponseProto = dataHolder.zzj("InteractionClientResponse")
      val interactionUpdates =
        when (result.zzj()) {
          true -> {
            listOf(zzdk.zzb(result.zzk()))
          }
          false -> {
            result.zzn().zzc().map { zzdk.zzb(it as SubscriptionUpdate) }
          }
        }
      listenerHolder.notifyListener(
        SubscriberNotifier(
          receiveHandle,
          interactionUpdates.filterNotNull(),
        )
      )
    }
  }
}

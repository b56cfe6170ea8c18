package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.zzm

/**
 * A callback that provides unpacked [DataHolder] data for a non-Task-based GMS call
 * and notifies the listener in [listenerHolder] of the interactions it holds.
 */
class DataHolderNotifierCallback(
  private val listenerHolder: ListenerHolder<Any>,
  private val receiveHandle: String
) : zzm() {

  override fun zze(dataHolder: DataHolder) {
    // using lets us release the dataHolder after processing
    dataHolder.use {
      val clientResponse = dataHolder.zzj("InteractionClientResponse")
      // One zzm() entry when zzl() holds, otherwise the list from zzo().zzc().
      val interactions = if (clientResponse.zzl()) listOf(clientResponse.zzm()) else clientResponse.zzo().zzc()
      // Null entries are dropped so InteractionNotifier only receives non-null interactions.
      val subscribers = interactions.filterNotNull()
      listenerHolder.notifyListener(InteractionNotifier(subscribers, receiveHandle))
    }
  }
}

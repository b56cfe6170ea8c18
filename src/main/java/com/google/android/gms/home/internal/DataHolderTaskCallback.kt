package com.google.android.gms.home.internal

import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.zzm
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A callback that provides unpacked [DataHolder] data for a Task-based GMS call.
 *
 * Hands the read response in the [DataHolder] on to [taskSource] through [client]. Will
 * release the [DataHolder] contents after processing.
 */
class DataHolderTaskCallback(
  private val client: zzdk,
  private val taskSource: TaskCompletionSource<Any?>
) : zzm() {

  override fun zze(dataHolder: DataHolder) {
    // using lets us release the dataHolder after processing
    dataHolder.use {
      // ReadResponseMapper is the conversion step; the DataHolder is closed when this call returns
      // or throws.
      client.zzB(dataHolder, taskSource, ReadResponseMapper)
    }
  }
}

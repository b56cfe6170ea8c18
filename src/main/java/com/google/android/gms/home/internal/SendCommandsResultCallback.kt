/*
 * Completes a send-commands task from a DataHolder result. zze hands the holder, the
 * TaskCompletionSource and SendCommandsResponseExtractor to the owner's zzB, which builds the
 * task's outcome.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.SendCommandsResponseProto
import com.google.android.gms.internal.home.zzm
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.io.use

internal class SendCommandsResultCallback(
  private val owner: zzdk,
  private val taskSource: TaskCompletionSource<SendCommandsResponseProto>
) : zzm() {

  override fun zze(dataHolder: DataHolder) {
    // use closes the DataHolder once zzB returns or throws, so zzB must not keep the holder.
    dataHolder.use {
      owner.zzB(it, taskSource, SendCommandsResponseExtractor)
    }
  }
}

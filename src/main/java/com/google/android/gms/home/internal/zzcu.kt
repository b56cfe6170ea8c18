/*
 * Receives a DataHolder response, hands it with the task completion source and zzct to zza.zzB,
 * and closes the holder afterwards.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.zzm
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Callback for DataHolder responses, used with Tasks.
 */
internal class zzcu(
    private val zza: zzdk,
    private val zzb: TaskCompletionSource<Any>,
) : zzm() {

    override fun zze(dataHolder: DataHolder) {
        // use closes the holder even when zzB throws.
        dataHolder.use {
            with(zza) {
                zzB(dataHolder, this@zzcu.zzb, zzct)
            }
        }
    }
}

/*
 * Reads a write-objects response from a returned DataHolder through zzdk, completing the supplied
 * task, and closes the holder on every path.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.zzm
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes the task with the write response read from the received data holder,
 * closing the holder afterwards.
 */
class WriteObjectsDataHolderCallback(
        private val zza: zzdk,
        private val zzb: TaskCompletionSource<Any?>?
) : zzm() {

    override fun zze(dataHolder: DataHolder) {
        // Tracks the primary failure so that a close() error is added as suppressed instead of
        // replacing it.
        var thrown: Throwable? = null
        try {
            // A null completion source makes !! throw, and that error still reaches the close
            // below.
            zza.zzB(dataHolder, zzb!!, WriteObjectsResponseExtractor)
        } catch (e: Throwable) {
            thrown = e
            throw e
        } finally {
            if (thrown != null) {
                try {
                    dataHolder.close()
                } catch (suppressed: Throwable) {
                    thrown.addSuppressed(suppressed)
                }
            } else {
                dataHolder.close()
            }
        }
    }
}

package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.zzbyb
import com.google.android.gms.internal.home.zzbze

/**
 * Extracts the write response from a response.
 *
 * @param response the response object
 */
internal object zzdf : Function1<zzbyb, zzbze> {
    /**
     * Passed to zzB as the mapper that picks the write response.
     */
    override fun invoke(response: zzbyb): zzbze = response.zzh()
}

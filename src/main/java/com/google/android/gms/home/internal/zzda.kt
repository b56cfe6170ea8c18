package com.google.android.gms.home.internal

/**
 * Returns true when the given value is 0.
 */
internal class zzda {
    private var zza = 0

    /**
     * Stores n before comparing, so zza keeps the last value checked.
     */
    suspend operator fun invoke(n: Int): Boolean {
        zza = n
        return zza == 0
    }
}

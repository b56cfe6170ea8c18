package com.google.android.gms.home.internal

/**
 * Returns the given boolean unchanged.
 */
internal class zzdd {
    private var zza: Boolean = false

    /**
     * Serves as a predicate that returns its input, remembering it in zza.
     */
    suspend operator fun invoke(n: Boolean): Boolean {
        zza = n
        return zza
    }
}

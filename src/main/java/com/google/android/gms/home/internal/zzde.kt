package com.google.android.gms.home.internal

import kotlinx.coroutines.flow.first

/**
 * Suspends until the owner's state flow emits true, then returns that value.
 */
internal class zzde(
    private val zzb: zzdk
) {
    suspend operator fun invoke(): Boolean {
        // Stops collecting at the first true; throws NoSuchElementException if the flow completes
        // first.
        return zzb.zzb().zza().first { zzdd().invoke(it) }
    }
}

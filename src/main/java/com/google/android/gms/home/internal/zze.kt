package com.google.android.gms.home.internal

import android.content.Context

object zze {
    /**
     * Creates a new [zzf] for the given context.
     */
    @JvmStatic
    fun zza(context: Context): GhpGoogleAuthUtilWrapper {
        // Returns a new instance on every call; nothing is cached or shared.
        return GoogleAuthUtilWrapperImpl(context)
    }
}

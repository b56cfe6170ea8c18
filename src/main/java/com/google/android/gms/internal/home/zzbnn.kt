package com.google.android.gms.internal.home

internal interface zzbnn {
    fun zzb(logLevel: zzbnj, message: String, vararg items: Any?)

    /**
     * By default every level reports as disabled; implementations override this to enable levels.
     */
    fun zza(logLevel: zzbnj): Boolean {
        return false
    }
}

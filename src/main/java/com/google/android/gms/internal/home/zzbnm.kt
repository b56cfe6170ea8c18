package com.google.android.gms.internal.home

internal object zzbnm {
    @JvmStatic
    fun zza(tag: String): zzbnl {
        return zzbnl(AndroidPlatformLogger(tag))
    }
}

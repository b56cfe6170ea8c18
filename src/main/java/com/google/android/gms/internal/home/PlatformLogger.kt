/*
 * Logging contract where zzb writes messages and zza reports enabled levels, which defaults to
 * false.
 */
package com.google.android.gms.internal.home

internal interface PlatformLogger {
    fun zzb(logLevel: LogLevel, message: String, vararg items: Any?)

    fun zza(logLevel: LogLevel): Boolean {
        return false
    }
}

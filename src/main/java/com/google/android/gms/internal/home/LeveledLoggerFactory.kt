/*
 * Each call makes a new LeveledLogger, backed by an AndroidPlatformLogger built with tag.
 */
package com.google.android.gms.internal.home

internal object LeveledLoggerFactory {
    @JvmStatic
    fun zza(tag: String): LeveledLogger {
        return LeveledLogger(AndroidPlatformLogger(tag))
    }
}

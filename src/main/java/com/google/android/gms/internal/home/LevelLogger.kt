/*
 * Fixes one log level and forwards messages with their arguments to the wrapped logger's platform
 * logger.
 */
package com.google.android.gms.internal.home

internal class LevelLogger(private val logger: LeveledLogger, private val logLevel: LogLevel) {
    fun zza(message: String, vararg items: Any?) {
        logger.platformLogger.zzb(logLevel, message, *items)
    }
}

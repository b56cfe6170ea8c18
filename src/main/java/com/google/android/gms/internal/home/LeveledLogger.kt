/*
 * Hands out one LevelLogger for each of five log levels, each built once with a reference to this
 * logger, and reports whether a level is enabled by asking the platform logger.
 */
package com.google.android.gms.internal.home

internal class LeveledLogger(platformLogger: PlatformLogger) {
    /**
     * Filled once at construction with all five levels as keys, so each getter's lookup finds a
     * value.
     */
    private val levelLoggers: Map<LogLevel, LevelLogger> =
        mapOf(
            LogLevel.VERBOSE to LevelLogger(this, LogLevel.VERBOSE),
            LogLevel.INFO to LevelLogger(this, LogLevel.INFO),
            LogLevel.DEBUG to LevelLogger(this, LogLevel.DEBUG),
            LogLevel.WARNING to LevelLogger(this, LogLevel.WARNING),
            LogLevel.SEVERE to LevelLogger(this, LogLevel.SEVERE),
        )

    internal val platformLogger: PlatformLogger = platformLogger

    /**
     * Passes the question straight to the platform logger.
     */
    fun zza(logLevel: LogLevel): Boolean {
        return platformLogger.zza(logLevel)
    }

    /**
     * The getters from zzb to zzf return VERBOSE, INFO, DEBUG, WARNING and SEVERE, in that order,
     * and give back the same instance on every call.
     */
    fun zzb(): LevelLogger {
        return levelLoggers[LogLevel.VERBOSE]!!
    }

    fun zzc(): LevelLogger {
        return levelLoggers[LogLevel.INFO]!!
    }

    fun zzd(): LevelLogger {
        return levelLoggers[LogLevel.DEBUG]!!
    }

    fun zze(): LevelLogger {
        return levelLoggers[LogLevel.WARNING]!!
    }

    fun zzf(): LevelLogger {
        return levelLoggers[LogLevel.SEVERE]!!
    }
}

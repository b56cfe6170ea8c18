/*
 * getLogger wraps AutomationSdkLoggerHolder.zza() in a Logger, and each level call wraps one of
 * that logger's zzc to zzf results in a Level.
 */
package com.google.android.gms.internal.home

/** The SDK's logger by level, over the platform logger that AutomationSdkLoggerHolder holds. */
internal object HomeLogger {
  fun getLogger(): Logger = Logger(AutomationSdkLoggerHolder.zza())

  class Logger(private val logger: LeveledLogger) {
    fun atInfo(): Level = Level(logger.zzc())

    fun atError(): Level = Level(logger.zzf())

    fun atDebug(): Level = Level(logger.zzd())

    fun atWarning(): Level = Level(logger.zze())

    // warn, warning and atWarning all use zze, and info, error and debug repeat their at- forms.
    fun warn(): Level = Level(logger.zze())

    fun warning(): Level = Level(logger.zze())

    fun error(): Level = Level(logger.zzf())

    fun info(): Level = Level(logger.zzc())

    fun debug(): Level = Level(logger.zzd())
  }

  class Level(private val level: LevelLogger) {
    fun log(message: String, vararg items: Any?) = level.zza(message, *items)
  }
}

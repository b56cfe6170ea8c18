package com.google.android.gms.internal.home

/** The debug log of the platform traits' clients. */
internal object PlatformTraitsLogging {
  val logger = Channel(LeveledLoggerFactory.zza("PlatformTraits"))

  class Channel(platformLogger: LeveledLogger) {
    val logger = Debug(platformLogger.zzd())
  }

  class Debug(private val level: LevelLogger) {
    fun log(message: String, vararg items: Any?) = level.zza(message, *items)
  }
}

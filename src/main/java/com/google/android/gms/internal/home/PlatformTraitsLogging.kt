package com.google.android.gms.internal.home

/** The debug log of the platform traits' clients. */
internal object PlatformTraitsLogging {
  val logger = Channel(zzbnm.zza("PlatformTraits"))

  class Channel(platformLogger: zzbnl) {
    val logger = Debug(platformLogger.zzd())
  }

  class Debug(private val level: zzbnk) {
    fun log(message: String, vararg items: Any?) = level.zza(message, *items)
  }
}

package com.google.android.gms.internal.home

/** The automation SDK's logger, over the "AutomationSdk" logger of [zzlb]. */
internal object AutomationSdkHolder {
  @JvmField val LOGGER = Logger()

  class Logger {
    val debugSink: Sink get() = Sink(zzlb.zza().zzd())
    val errorSink: Sink get() = Sink(zzlb.zza().zzf())
  }

  class Sink(private val level: LevelLogger) {
    fun log(message: String, vararg items: Any?) = level.zza(message, *items)
  }
}

package com.google.android.gms.internal.home

/** The automation SDK's logger, over the "AutomationSdk" logger of [AutomationSdkLoggerHolder]. */
internal object AutomationSdkHolder {
  @JvmField val LOGGER = Logger()

  class Logger {
    val debugSink: Sink get() = Sink(AutomationSdkLoggerHolder.zza().zzd())
    val errorSink: Sink get() = Sink(AutomationSdkLoggerHolder.zza().zzf())
  }

  class Sink(private val level: LevelLogger) {
    fun log(message: String, vararg items: Any?) = level.zza(message, *items)
  }
}

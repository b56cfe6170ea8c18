package com.google.android.gms.internal.home

/** One level of a [zze] logger. */
class zzer internal constructor(private val level: LevelLogger) {
  /** Logs [message] as it is. */
  fun zzp(message: String) = level.zza(message)
}

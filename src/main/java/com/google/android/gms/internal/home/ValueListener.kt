package com.google.android.gms.internal.home

/**
 * Takes the metrics of a session by event name: a duration, or the end of the event now. It is
 * the metrics logger the home manager hands on ([zzbnx]: zza is putLong, zzb is remove).
 */
interface ValueListener : zzbnx {
  fun putLong(event: String, duration: Long)

  fun remove(event: String)

  override fun zza(str: String, value: Long) = putLong(str, value)

  override fun zzb(str: String) = remove(str)
}

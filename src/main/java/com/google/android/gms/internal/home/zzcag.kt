/*
 * Forwards the duration, timestamp and session id values to a zzcad; zza builds it and casts the
 * result to zzcae.
 */
package com.google.android.gms.internal.home

public class zzcag internal constructor(private val zza: zzcad) {
  @PublishedApi
  internal fun zza(): zzcae = zza.zzJ() as zzcae

  @JvmName("setDurationMs")
  public fun zzb(value: kotlin.Long) {
    zza.zza(value)
  }

  @JvmName("setTimestampMs")
  public fun zzc(value: kotlin.Long) {
    zza.zzb(value)
  }

  @JvmName("setSessionId")
  public fun zzd(value: String) {
    zza.zzc(value)
  }
}

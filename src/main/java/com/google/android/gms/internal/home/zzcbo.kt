package com.google.android.gms.internal.home

public class zzcbo internal constructor(private val zza: zzcbl) {
  @PublishedApi
  internal fun zza(): zzcbm = zza.zzJ() as zzcbm

  /**
   * Year, month and day are forwarded unvalidated; no calendar check happens here.
   */
  @JvmName("setYear")
  public fun zzb(value: kotlin.Int) {
    zza.zza(value)
  }

  @JvmName("setMonth")
  public fun zzc(value: kotlin.Int) {
    zza.zzb(value)
  }

  @JvmName("setDay")
  public fun zzd(value: kotlin.Int) {
    zza.zzc(value)
  }
}

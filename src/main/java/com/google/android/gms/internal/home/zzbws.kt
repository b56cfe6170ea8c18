package com.google.android.gms.internal.home

public class zzbws internal constructor(private val zza: zzbwp) {
  @PublishedApi
  internal fun zza(): zzbwq = zza.zzJ()

  public fun zzb(): zzbuk = zzbuk(zza.zza())

  public fun zzd(): zzbuk = zzbuk(zza.zzc())

  /**
   * The zzbuk receiver is never read; the builder field updated depends only on which function is
   * called.
   */
  @JvmName("addMatchers")
  public fun zzbuk.zze(value: zzbwm) {
    this@zzbws.zza.zzd(value)
  }

  @JvmName("addAllMatchers")
  public fun zzbuk.zzf(values: Iterable<zzbwm>) {
    this@zzbws.zza.zze(values)
  }

  @JvmName("addAllObjectIds")
  public fun zzbuk.zzc(values: Iterable<String>) {
    this@zzbws.zza.zzb(values)
  }
}

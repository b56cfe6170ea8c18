package com.google.android.gms.internal.home

public class zzbwo internal constructor(private val zza: zzbwk) {
  @PublishedApi
  internal fun zza(): zzbwm = zza.zzJ()

  @JvmName("setType")
  public fun zzb(value: zzbwl) {
    zza.zza(value)
  }

  @JvmName("setTrait")
  public fun zzc(value: String) {
    zza.zzb(value)
  }

  @JvmName("setObjectType")
  public fun zzd(value: String) {
    zza.zzc(value)
  }
}

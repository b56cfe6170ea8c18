/*
 * Wraps a zzbxi and passes a map or reduce object filter straight through to it; zza builds the
 * resulting zzbxj.
 */
package com.google.android.gms.internal.home

public class zzbxl internal constructor(private val zza: zzbxi) {
  @PublishedApi
  internal fun zza(): zzbxj = zza.zzJ()

  @JvmName("setMapObjectFilter")
  public fun zzb(value: MapObjectFilterProto) {
    zza.zza(value)
  }

  @JvmName("setReduceObjectFilter")
  public fun zzc(value: ReduceObjectFilterProto) {
    zza.zzb(value)
  }
}

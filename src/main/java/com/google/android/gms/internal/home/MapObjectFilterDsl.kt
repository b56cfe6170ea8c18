/*
 * Wraps a MapObjectFilterProtoBuilder. zzb and zzd each wrap a builder result in a zzbuk, and the
 * zzbuk extension functions add matchers or object ids to the builder.
 */
package com.google.android.gms.internal.home

public class MapObjectFilterDsl internal constructor(private val zza: MapObjectFilterProtoBuilder) {
  @PublishedApi
  internal fun zza(): MapObjectFilterProto = zza.zzJ()

  public fun zzb(): zzbuk = zzbuk(zza.zza())

  public fun zzd(): zzbuk = zzbuk(zza.zzc())

  @JvmName("addMatchers")
  public fun zzbuk.zze(value: SupportCheckProto) {
    this@MapObjectFilterDsl.zza.zzd(value)
  }

  @JvmName("addAllMatchers")
  public fun zzbuk.zzf(values: Iterable<SupportCheckProto>) {
    this@MapObjectFilterDsl.zza.zze(values)
  }

  @JvmName("addAllObjectIds")
  public fun zzbuk.zzc(values: Iterable<String>) {
    this@MapObjectFilterDsl.zza.zzb(values)
  }
}

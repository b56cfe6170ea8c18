/*
 * Wraps a DateProtoBuilder so that the year, month and day setters forward straight to it; zza
 * builds the DateProto.
 */
package com.google.android.gms.internal.home

public class DateDsl internal constructor(private val zza: DateProtoBuilder) {
  @PublishedApi
  internal fun zza(): DateProto = zza.zzJ() as DateProto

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

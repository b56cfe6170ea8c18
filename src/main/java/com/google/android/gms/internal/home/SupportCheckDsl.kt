/*
 * Kotlin scope over SupportCheckProtoBuilder; zza builds the message.
 */
package com.google.android.gms.internal.home

public class SupportCheckDsl internal constructor(private val zza: SupportCheckProtoBuilder) {
  @PublishedApi
  internal fun zza(): SupportCheckProto = zza.zzJ()

  @JvmName("setType")
  public fun zzb(value: SupportTypeProto) {
    zza.zza(value)
  }

  @JvmName("setTrait")
  public fun zzc(value: String) {
    zza.zzb(value)
  }

  /**
   * Shares SupportCheckProto's oneof with trait, so the later setter wins.
   */
  @JvmName("setObjectType")
  public fun zzd(value: String) {
    zza.zzc(value)
  }
}

package com.google.android.gms.internal.home

/**
 * Wraps an InteractionRequestProtoBuilder builder; each setter passes one request kind, or the context, straight through
 * with no checks here.
 */
public class InteractionRequestDsl internal constructor(private val zza: InteractionRequestProtoBuilder) {
  @PublishedApi
  internal fun zza(): InteractionRequestProto = zza.zzJ()

  @JvmName("setReadRequest")
  public fun zzb(value: zzbxj) {
    zza.zza(value)
  }

  @JvmName("setWriteRequest")
  public fun zzc(value: WriteObjectsRequestProto) {
    zza.zzb(value)
  }

  @JvmName("setRegisterTraitSubscriberRequest")
  public fun zzd(value: zzbxt) {
    zza.zzc(value)
  }

  @JvmName("setRegisterEventSubscriberRequest")
  public fun zze(value: zzbxp) {
    zza.zzd(value)
  }

  @JvmName("setSendCommandsRequest")
  public fun zzf(value: SendCommandsRequestProto) {
    zza.zze(value)
  }

  @JvmName("setContext")
  public fun zzg(value: InteractionContextProto) {
    zza.zzf(value)
  }
}

package com.google.android.gms.internal.home

import com.google.protobuf.ByteString

/** Converts between the interaction messages and the runtime payload and object types. */
object InteractionPayloadConverter {
  /** A payload ([zzbpm]) as the message Any: its type URL and its decoded bytes. */
  @JvmStatic
  fun zza(payload: Any): zzbpy {
    val value = payload as zzbpm
    return zzbpy.zzg().zza(value.typeUrl()).zzb(ByteString.copyFrom(zzbpn.zza(value.value()))).zzJ()
      as zzbpy
  }

  /** The message Any as a payload, named by the last segment of its type URL. */
  @JvmStatic
  fun zzc(marker: zzbpm.zza, any: zzbpy): zzbpm =
    zzbpm(any.zzc().substringAfterLast('/'), any.zzc(), zzbpn.zzb(any.zzf().toByteArray()), null, null)

  /** A read object with its traits by trait id. */
  @JvmStatic
  fun zze(marker: zzbpj.zza, value: zzbwb): zzbpj =
    zzbpj(
      value.zzc(),
      value.zzf().associate { trait -> zzc(zzbpm.zza, trait as zzbpy).let { it.zza() to it } },
      false,
    )
}

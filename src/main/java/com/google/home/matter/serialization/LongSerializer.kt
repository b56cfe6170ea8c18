package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [Long] value to a [zzbdi] and vice versa.
 */
internal object LongSerializer : ValueSerializer<Long> {
  override fun serialize(value: Long): zzbdi = zzbdi.zzA().apply { zzb(value) }.zzJ()

  override fun deserialize(valueProto: zzbdi): Long = valueProto.zzb()
}

package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [UShort] value to a [zzbdi] and vice versa.
 */
internal object UShortSerializer : ValueSerializer<UShort> {
  override fun serialize(value: UShort): zzbdi {
    return zzbdi.zzA().apply { zzc(value.toInt()) }.zzJ()
  }

  /**
   * Only the low 16 bits survive, so a stored 65536 reads back as 0.
   */
  override fun deserialize(valueProto: zzbdi): UShort {
    return valueProto.zzc().toUShort()
  }
}

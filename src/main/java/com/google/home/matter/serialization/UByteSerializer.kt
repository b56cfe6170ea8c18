package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [UByte] value to a [zzbdi] and vice versa.
 */
internal object UByteSerializer : ValueSerializer<UByte> {
  override fun serialize(value: UByte): zzbdi {
    return zzbdi.zzA().apply { zzc(value.toInt()) }.zzJ()
  }

  override fun deserialize(valueProto: zzbdi): UByte {
    // Only the low 8 bits survive, so a stored 256 reads back as 0.
    return valueProto.zzc().toUByte()
  }
}

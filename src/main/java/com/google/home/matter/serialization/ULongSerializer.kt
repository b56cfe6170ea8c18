package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [ULong] value to a [zzbdi] and vice versa.
 */
internal object ULongSerializer : ValueSerializer<ULong> {
  override fun serialize(value: ULong): zzbdi {
    // ULong.MAX_VALUE is stored as -1L; toULong restores the same bits.
    return zzbdi.zzA().apply { zzd(value.toLong()) }.zzJ()
  }

  override fun deserialize(valueProto: zzbdi): ULong {
    return valueProto.zzf().toULong()
  }
}

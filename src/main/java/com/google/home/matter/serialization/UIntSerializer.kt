package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [UInt] value to a [zzbdi] and vice versa.
 */
internal object UIntSerializer : ValueSerializer<UInt> {
  override fun serialize(value: UInt): zzbdi {
    // Values above Int.MAX_VALUE become negative Ints, e.g. 4294967295u is stored as -1.
    return zzbdi.zzA().apply { zzc(value.toInt()) }.zzJ()
  }

  override fun deserialize(valueProto: zzbdi): UInt {
    // toUInt reinterprets the bits, so -1 reads back as 4294967295u.
    return valueProto.zzc().toUInt()
  }
}

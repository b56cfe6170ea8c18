package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [Short] value to a [zzbdi] and vice versa.
 */
internal object ShortSerializer : ValueSerializer<Short> {
  override fun serialize(value: Short): zzbdi {
    return zzbdi.zzA().apply { zza(value.toInt()) }.zzJ()
  }

  /**
   * toShort keeps the low 16 bits, so negatives round-trip, e.g. -1.
   */
  override fun deserialize(valueProto: zzbdi): Short {
    return valueProto.zza().toShort()
  }
}

package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [String] value to a [zzbdi] and vice versa.
 */
internal object StringSerializer : ValueSerializer<String> {
  /**
   * The value passes through with no trimming or case change.
   */
  override fun serialize(value: String): zzbdi {
    return zzbdi.zzA().apply { zzg(value) }.zzJ()
  }

  override fun deserialize(valueProto: zzbdi): String {
    return valueProto.zzi()
  }
}

package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [Int] value to a [zzbdi] and vice versa.
 */
internal object IntSerializer : ValueSerializer<Int> {
  override fun serialize(value: Int): zzbdi = zzbdi.zzA().apply { zza(value) }.zzJ()

  override fun deserialize(valueProto: zzbdi): Int = valueProto.zza()
}

package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [Float] value to a [zzbdi] and vice versa.
 */
internal object FloatSerializer : ValueSerializer<Float> {
  override fun serialize(value: Float): zzbdi = zzbdi.zzA().apply { zze(value) }.zzJ()

  override fun deserialize(valueProto: zzbdi): Float = valueProto.zzg()
}

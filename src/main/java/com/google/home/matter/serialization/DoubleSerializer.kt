package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Serializes a [Double] value to a [zzbdi] and vice versa.
 */
internal object DoubleSerializer : ValueSerializer<Double> {
  override fun serialize(value: Double): zzbdi = zzbdi.zzA().apply { zzf(value) }.zzJ()

  override fun deserialize(valueProto: zzbdi): Double = valueProto.zzh()
}

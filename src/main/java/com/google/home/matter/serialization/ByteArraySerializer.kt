package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi
import com.google.android.gms.internal.home.zzbql

/** Gms proto constant serializer. */

/** Serializes and deserializes byte array values. */
internal object ByteArraySerializer : ValueSerializer<ByteArray> {
  override fun deserialize(valueProto: zzbdi): ByteArray = valueProto.zzk().zzo()

  /**
   * Offset 0 and the full length write the whole array; an empty array gives an empty value.
   */
  override fun serialize(value: ByteArray): zzbdi =
    zzbdi.zzA().apply { zzi(zzbql.zzm(value, 0, value.size)) }.zzJ()
}

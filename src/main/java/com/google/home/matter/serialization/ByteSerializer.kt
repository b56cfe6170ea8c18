package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/** Gms proto constant serializer. */

/** Serializes and deserializes byte values. */
internal object ByteSerializer : ValueSerializer<Byte> {
  /**
   * toByte keeps only the low 8 bits, so 300 becomes 44.
   */
  override fun deserialize(valueProto: zzbdi): Byte = valueProto.zza().toByte()

  override fun serialize(value: Byte): zzbdi {
    val builder = zzbdi.zzA()
    builder.zza(value.toInt())
    return builder.zzJ()
  }
}

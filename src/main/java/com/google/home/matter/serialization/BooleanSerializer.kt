/*
 * Converts Kotlin Boolean values to and from zzbdi value protos, the ValueSerializer form used for
 * boolean fields.
 */
package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/** Serializes and deserializes boolean values. */
internal object BooleanSerializer : ValueSerializer<Boolean> {
  override fun deserialize(valueProto: zzbdi): Boolean = valueProto.zzj()

  override fun serialize(value: Boolean): zzbdi =
    zzbdi.zzA().apply { zzh(value) }.zzJ()
}

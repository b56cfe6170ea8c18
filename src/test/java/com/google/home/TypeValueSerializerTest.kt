/*
 * Checks that each primitive Type's valueSerializer turns a value into a message and back without
 * change. It also checks that a value of another kind reads back as the requested type's default,
 * and that Struct offers no serializer. The roundTrip helper serializes with the type's serializer
 * and takes the bytes. It passes them through zzbrq.zzaD with zzbdi.zzB(), then deserializes the
 * resulting zzbdi with the same serializer.
 */
package com.google.home

import com.google.android.gms.internal.home.zzbdi
import com.google.android.gms.internal.home.zzbrq
import com.google.home.matter.serialization.ValueSerializer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TypeValueSerializerTest {
  /**
   * Casting to ValueSerializer<Any> lets one helper accept the value of every Type in the map
   * below.
   */
  @Suppress("UNCHECKED_CAST")
  private fun roundTrip(type: Type, value: Any): Any? {
    val bytes = (type.valueSerializer as ValueSerializer<Any>).serialize(value).toByteArray()
    return type.valueSerializer.deserialize(zzbrq.zzaD(zzbdi.zzB(), bytes) as zzbdi)
  }

  @Test
  fun valuesOfEachPrimitiveTypeCrossTheWireUnchanged() {
    val values =
      mapOf(
        Type.Byte to (-3).toByte(), Type.Short to (-300).toShort(), Type.Int to -70000, Type.Long to -1_099_511_627_776L,
        Type.UByte to 200u.toUByte(), Type.UShort to 60000u.toUShort(), Type.UInt to UInt.MAX_VALUE,
        Type.ULong to ULong.MAX_VALUE, Type.Boolean to true, Type.Float to 1.5f, Type.Double to -2.25,
        Type.String to "Cucina",
      )
    values.forEach { (type, value) -> assertEquals(type.name, value, roundTrip(type, value)) }
    // ByteArray is checked apart from the map with assertArrayEquals, since assertEquals on arrays
    // compares identity rather than contents.
    assertArrayEquals(byteArrayOf(0, 1, -1), roundTrip(Type.ByteArray, byteArrayOf(0, 1, -1)) as ByteArray)
    // A value of another kind reads as the default of the asked one.
    assertEquals(0, Type.Int.valueSerializer.deserialize(zzbdi.zzA().zzg("x").zzJ()))
  }

  @Test
  fun structHasNoValueSerializer() {
    assertThrows(UnsupportedOperationException::class.java) { Type.Struct.valueSerializer.deserialize(zzbdi.zzB()) }
  }
}

package com.google.home

import com.google.home.matter.serialization.BooleanSerializer
import com.google.home.matter.serialization.ByteArraySerializer
import com.google.home.matter.serialization.ByteSerializer
import com.google.home.matter.serialization.DoubleSerializer
import com.google.home.matter.serialization.FloatSerializer
import com.google.home.matter.serialization.IntSerializer
import com.google.home.matter.serialization.LongSerializer
import com.google.home.matter.serialization.ShortSerializer
import com.google.home.matter.serialization.StringSerializer
import com.google.home.matter.serialization.UByteSerializer
import com.google.home.matter.serialization.UIntSerializer
import com.google.home.matter.serialization.ULongSerializer
import com.google.home.matter.serialization.UShortSerializer
import com.google.home.matter.serialization.ValueSerializer

/**
 * The value type of a [Field]. The order is relied on: 1-4 signed, 5-8 unsigned integers, 9-13
 * the other primitives, 14 enum, 15 bitmap, 16 struct; the sized bitmaps follow.
 */
public enum class Type {
  Unknown,
  Byte,
  Short,
  Int,
  Long,
  UByte,
  UShort,
  UInt,
  ULong,
  Boolean,
  Float,
  Double,
  String,
  ByteArray,
  Enum,
  Bitmap,
  Struct,
  Bitmap8,
  Bitmap16,
  Bitmap32,
  Bitmap64;

  /** Converts a value of this type to and from the constant value proto. */
  internal val valueSerializer: ValueSerializer<*>
    get() =
      when (this) {
        Byte -> ByteSerializer
        Short -> ShortSerializer
        Int -> IntSerializer
        Long -> LongSerializer
        UByte -> UByteSerializer
        UShort -> UShortSerializer
        UInt -> UIntSerializer
        ULong -> ULongSerializer
        Boolean -> BooleanSerializer
        Float -> FloatSerializer
        Double -> DoubleSerializer
        String -> StringSerializer
        ByteArray -> ByteArraySerializer
        else -> UnsupportedValueSerializer
      }
}

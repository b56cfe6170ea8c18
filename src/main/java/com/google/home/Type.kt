package com.google.home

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
  Bitmap64,
}

package com.google.home.matter.serialization

/**
 * A class that wraps [ULong] to represent a bitmap.
 *
 * Provides helper functions that operate on bitmap values.
 */
public open class Bitmap protected constructor(public open val value: ULong) {
  /**
   * Checks if the bitmap contains a specific flag.
   *
   * Checks whether all bits from [flag] are also present in [value].
   *
   * @param flag The [ULong] value of the flag to check for.
   * @return `true` if the bitmap contains the flag, `false` otherwise.
   */
  public operator fun get(flag: ULong): Boolean {
    // Infix `and` binds tighter than `==`, so this tests (value and flag) == flag. A zero flag
    // always gives true; value 0b101 with flag 0b100 gives true.
    return value and flag == flag
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Bitmap) {
      return false
    }
    return value == other.value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "Bitmap(value=$value)"
  }

  public companion object : FieldAdapter<ULong, Bitmap> {
    /**
     * The constructor is protected, so outside subclasses such as MutableBitmap this companion is
     * the way to build a Bitmap.
     */
    override fun toRuntime(value: ULong): Bitmap {
      return Bitmap(value)
    }

    override fun toRaw(value: Bitmap): ULong {
      return value.value
    }
  }
}

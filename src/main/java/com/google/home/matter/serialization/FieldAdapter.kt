package com.google.home.matter.serialization

/** Converts a field between its raw wire form [FROM] and its runtime form [TO]. */
public interface FieldAdapter<FROM, TO> {
  public fun toRuntime(value: FROM): TO

  public fun toRaw(value: TO): FROM

  /** The value a lenient read gives for a missing field, or null to use the raw default. */
  public val defaultValue: TO?
    get() = null

  public companion object {
    private fun <FROM, TO> of(toRuntime: (FROM) -> TO, toRaw: (TO) -> FROM) =
      object : FieldAdapter<FROM, TO> {
        override fun toRuntime(value: FROM): TO = toRuntime(value)

        override fun toRaw(value: TO): FROM = toRaw(value)
      }

    // Narrowing keeps the low bits, so a raw 256 read as UByte gives 0.
    public val ULONG_UINT: FieldAdapter<ULong, UInt> = of({ it.toUInt() }, { it.toULong() })
    public val ULONG_USHORT: FieldAdapter<ULong, UShort> = of({ it.toUShort() }, { it.toULong() })
    public val ULONG_UBYTE: FieldAdapter<ULong, UByte> = of({ it.toUByte() }, { it.toULong() })
    public val LONG_INT: FieldAdapter<Long, Int> = of({ it.toInt() }, { it.toLong() })
    public val LONG_SHORT: FieldAdapter<Long, Short> = of({ it.toShort() }, { it.toLong() })
    public val LONG_BYTE: FieldAdapter<Long, Byte> = of({ it.toByte() }, { it.toLong() })
  }
}

/** Converts a [Bitmap] to and from a cluster's bitmap type [T]. */
public interface BitmapAdapter<T> : FieldAdapter<Bitmap, T>

/** A [Bitmap] whose flags can be set, used to build the raw form of a cluster bitmap. */
public class MutableBitmap(override var value: ULong = 0uL) : Bitmap(value) {
  /** Sets or clears every bit of [flag]. */
  public operator fun set(flag: ULong, value: Boolean) {
    this.value = if (value) this.value or flag else this.value and flag.inv()
  }
}

/** A Matter enum value: its raw [value], the trait it belongs to and its type name. */
public interface ClusterEnum {
  public val value: ULong
  public val traitId: String
  public val typeName: String
}

/**
 * Converts raw numbers to the constants of [values]. A number with no constant gives the
 * `UnknownValue` constant where the enum has one, else throws.
 */
public class EnumAdapter<T : ClusterEnum>(private val values: Array<T>) : FieldAdapter<ULong, T> {
  override fun toRuntime(value: ULong): T =
    values.firstOrNull { it.value == value }
      ?: values.firstOrNull { (it as? Enum<*>)?.name == "UnknownValue" }
      ?: throw IllegalArgumentException("Unknown enum value $value")

  override fun toRaw(value: T): ULong = value.value
}

package com.google.home.matter.serialization

/**
 * Collects the fields of a cluster payload by tag, in their raw forms (ULong for every unsigned
 * width, Long for every signed one, Boolean, Float, Double, String, ByteArray, a nested struct as
 * its field map, a List of these), and the ids the payload is wrapped in. A codec subclass
 * encodes what was collected.
 */
public abstract class ClusterPayloadWriter {
  /** When true, optional attributes are written only if the attribute list names them. */
  public open val strictOperationValidation: Boolean
    get() = false

  protected val wrapper: MutableList<UInt> = mutableListOf()

  protected val fields: MutableMap<UInt, Any?> = LinkedHashMap()

  /** Returns an empty writer of the same kind for a nested struct. */
  protected abstract fun newStructWriter(): ClusterPayloadWriter

  /** Wraps the payload in [ids]: cluster (vendor, id), plus the command or event id. */
  public fun wrapPayload(ids: List<UInt>) {
    wrapper.clear()
    wrapper.addAll(ids)
  }

  /** Writes the fields of one type; a null value is written as an explicit null. */
  public inner class FieldWriter<T>(private val toRaw: (T) -> Any) {
    public fun write(tag: UInt, value: T?) {
      fields[tag] = value?.let(toRaw)
    }

    public fun writeList(tag: UInt, value: List<T>?) {
      fields[tag] = value?.map(toRaw)
    }
  }

  public val ulong: FieldWriter<ULong> = FieldWriter { it }
  public val long: FieldWriter<Long> = FieldWriter { it }
  public val boolean: FieldWriter<Boolean> = FieldWriter { it }
  public val float: FieldWriter<Float> = FieldWriter { it }
  public val double: FieldWriter<Double> = FieldWriter { it }
  public val string: FieldWriter<String> = FieldWriter { it }
  public val bytearray: FieldWriter<ByteArray> = FieldWriter { it }
  public val uint: FieldWriter<UInt> = FieldWriter { FieldAdapter.ULONG_UINT.toRaw(it) }
  public val ushort: FieldWriter<UShort> = FieldWriter { FieldAdapter.ULONG_USHORT.toRaw(it) }
  public val ubyte: FieldWriter<UByte> = FieldWriter { FieldAdapter.ULONG_UBYTE.toRaw(it) }
  public val int: FieldWriter<Int> = FieldWriter { FieldAdapter.LONG_INT.toRaw(it) }
  public val short: FieldWriter<Short> = FieldWriter { FieldAdapter.LONG_SHORT.toRaw(it) }
  public val byte: FieldWriter<Byte> = FieldWriter { FieldAdapter.LONG_BYTE.toRaw(it) }

  public fun <T> bitmap(bitmapAdapter: BitmapAdapter<T>): FieldWriter<T> =
    FieldWriter { Bitmap.toRaw(bitmapAdapter.toRaw(it)) }

  public fun <T : ClusterEnum> enum(enumAdapter: EnumAdapter<T>): FieldWriter<T> =
    FieldWriter { enumAdapter.toRaw(it) }

  public fun <T> struct(adapter: StructAdapter<T>): FieldWriter<T> =
    FieldWriter { value -> newStructWriter().also { adapter.write(it, value) }.fields }
}

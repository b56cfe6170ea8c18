/*
 * Reads typed cluster fields out of a map from tag to decoded value. Each raw reader is bound to
 * one Kotlin class and looks a tag up through the private helpers at the end of the class. Those
 * helpers treat a missing tag, a stored null and a value of another class differently. Adapted
 * readers wrap a raw reader and convert its result with a FieldAdapter, so narrow integers,
 * bitmaps and enums are all read through the ulong or long reader first. Required reads check the
 * shared GlobalParserOptions.lenient flag: when it is set, a missing field yields a default or
 * null; otherwise they throw RequiredFieldException with the field name.
 */
package com.google.home.matter.serialization

import kotlin.reflect.KClass

/**
 * In-memory store of a cluster's fields, keyed by tag, which can be read in a specifically typed
 * format through [FieldReader]s.
 */
public class ClusterPayload(public val payload: Map<UInt, Any>) {

  /**
   * These defaults are what get returns for a missing field in lenient mode. The stored value's
   * class must equal the reader's class exactly, so an Int stored under a tag is not found by the
   * long reader.
   */
  public val ulong: FieldReader<ULong> = RawFieldReader(0uL, ULong::class)
  public val long: FieldReader<Long> = RawFieldReader(0L, Long::class)
  public val boolean: FieldReader<Boolean> = RawFieldReader(false, Boolean::class)
  public val float: FieldReader<Float> = RawFieldReader(0.0f, Float::class)
  public val double: FieldReader<Double> = RawFieldReader(0.0, Double::class)
  public val string: FieldReader<String> = RawFieldReader("", String::class)
  public val bytearray: FieldReader<ByteArray> = RawFieldReader(ByteArray(0), ByteArray::class)

  // Register synthetic readers based on the basic fields above.
  public val uint: FieldReader<UInt> = ulong.adapt(FieldAdapter.ULONG_UINT)
  /**
   * Each adapted default is adapter.defaultValue when set; otherwise the base default, such as
   * 0uL, is converted through the adapter.
   */
  public val ushort: FieldReader<UShort> = ulong.adapt(FieldAdapter.ULONG_USHORT)
  public val ubyte: FieldReader<UByte> = ulong.adapt(FieldAdapter.ULONG_UBYTE)
  public val int: FieldReader<Int> = long.adapt(FieldAdapter.LONG_INT)
  public val short: FieldReader<Short> = long.adapt(FieldAdapter.LONG_SHORT)
  public val byte: FieldReader<Byte> = long.adapt(FieldAdapter.LONG_BYTE)
  public val bitmap: FieldReader<Bitmap> = ulong.adapt(Bitmap)

  /**
   * Chains two conversions, ULong to Bitmap and then Bitmap to T.
   */
  public fun <T : Any> bitmap(adapter: BitmapAdapter<T>): FieldReader<T> = bitmap.adapt(adapter)

  public fun <T : ClusterEnum> `enum`(adapter: EnumAdapter<T>): FieldReader<T> =
    ulong.adapt(adapter)

  /**
   * Only an OptionalNull result throws, and the exception names fieldName; any other value is
   * returned as is.
   */
  public fun <T> OptionalValue<T>.notNull(fieldName: String): OptionalValue<T> {
    if (this is OptionalNull) throw RequiredFieldException(fieldName)
    return this
  }

  public inline fun <reified T : Any> struct(
    adapter: StructAdapter<T>,
    noinline defaultValueGenerator: () -> T,
  ): FieldReader<T> = RawFieldReader(defaultValueGenerator, T::class)

  /**
   * The generator is called only when get finds nothing in lenient mode, so each such read can get
   * a fresh default object.
   */
  public inline fun <reified T : Any> struct(noinline defaultValueGenerator: () -> T): FieldReader<T> =
    RawFieldReader(defaultValueGenerator, T::class)

  public inner class RawFieldReader<T : Any>(
    override val defaultValueGenerator: () -> T,
    type: KClass<T>,
  ) : RawFieldReaderNoDefault<T>(type) {
    // The lambda returns the same instance on every call, so a default such as ByteArray(0) is
    // shared by all reads.
    public constructor(value: T, type: KClass<T>) : this({ value }, type)
  }

  public open inner class RawFieldReaderNoDefault<T : Any>(public val type: KClass<T>) :
    FieldReader<T>() {

    override fun get(tag: UInt, name: String): T {
      return getOrThrow(payload, tag, name, defaultValueGenerator, type)
    }

    override val defaultValueGenerator: () -> T
      get() = throw UnsupportedOperationException("Default not supported")

    /**
     * In lenient mode a missing or unreadable list becomes an empty list.
     */
    override fun getList(tag: UInt, name: String): List<T> {
      return getListOrThrow(payload, tag, name, { listOf() }, type)
    }

    /**
     * When the key exists, the stored value is returned through an unchecked cast without
     * comparing it to type. A missing key gives null only in lenient mode.
     */
    override fun getNullable(tag: UInt, name: String): T? = getNullOrThrow(payload, tag, name)

    override fun getNullableList(tag: UInt, name: String): List<T>? =
      getNullOrThrow(payload, tag, name)

    /**
     * A value of another class is reported as absent rather than as an error; name is not used
     * here.
     */
    override fun getOptionalNullable(tag: UInt, name: String): OptionalValue<T> =
      getOptional(payload, tag, type)

    override fun getOptionalNullableList(tag: UInt, name: String): OptionalValue<List<T>> =
      getOptionalList(payload, tag, type)
  }

  public inner class AdaptedReader<FROM : Any, TO : Any>(
    public val field: FieldReader<FROM>,
    public val adapter: FieldAdapter<FROM, TO>,
    override val defaultValueGenerator: () -> TO =
      {
        adapter.defaultValue
          ?: adapter.toRuntime(field.defaultValueGenerator())
      },
  ) : FieldReader<TO>() {
    override fun get(tag: UInt, name: String): TO {
      // Goes through getNullable, so in lenient mode a missing tag and a stored null both yield
      // the default. In strict mode a missing tag throws inside getNullOrThrow, and a stored null
      // throws below.
      val value = field.getNullable(tag, name)
      if (value == null) {
        if (GlobalParserOptions.lenient) {
          return defaultValueGenerator()
        }
        throw RequiredFieldException(name)
      }
      return adapter.toRuntime(value)
    }

    override fun getList(tag: UInt, name: String): List<TO> =
      field.getList(tag, name).map { v -> adapter.toRuntime(v) }

    override fun getNullable(tag: UInt, name: String): TO? =
      field.getNullable(tag, name)?.let { v -> return adapter.toRuntime(v) }

    override fun getNullableList(tag: UInt, name: String): List<TO>? =
      field.getNullableList(tag, name)?.map { v -> adapter.toRuntime(v) }

    // The absent or present state is kept by map; a present null stays null and is not passed to
    // toRuntime.
    override fun getOptionalNullable(tag: UInt, name: String): OptionalValue<TO> =
      field.getOptionalNullable(tag, name).map { v -> v?.let { adapter.toRuntime(it) } }

    override fun getOptionalNullableList(tag: UInt, name: String): OptionalValue<List<TO>> =
      field.getOptionalNullableList(tag, name).map { list -> list?.map { adapter.toRuntime(it) } }
  }

  public inner abstract class FieldReader<T : Any> {
    /**
     * The default name is the tag in decimal, so tag 5u is reported as "5".
     */
    public abstract fun get(tag: UInt, name: String = tag.toString()): T
    public abstract fun getNullable(tag: UInt, name: String = tag.toString()): T?
    public abstract fun getList(tag: UInt, name: String = tag.toString()): List<T>
    public abstract fun getNullableList(tag: UInt, name: String = tag.toString()): List<T>?
    public abstract fun getOptionalNullable(
      tag: UInt,
      name: String = tag.toString(),
    ): OptionalValue<T>
    public abstract fun getOptionalNullableList(
      tag: UInt,
      name: String = tag.toString(),
    ): OptionalValue<List<T>>
    public abstract val defaultValueGenerator: () -> T

    public fun <TO : Any> adapt(adapter: FieldAdapter<T, TO>): FieldReader<TO> =
      AdaptedReader(this, adapter)

    /**
     * Unlike getOptionalNullable, an explicit null here raises RequiredFieldException.
     */
    public fun getOptional(tag: UInt, name: String = tag.toString()): OptionalValue<T> =
      getOptionalNullable(tag, name).notNull(name)

    public fun getOptionalList(
      tag: UInt,
      name: String = tag.toString(),
    ): OptionalValue<List<T>> = getOptionalNullableList(tag, name).notNull(name)
  }

  private fun <T> getNullOrThrow(payload: Map<UInt, *>, tag: UInt, name: String): T? {
    if (payload.containsKey(tag)) {
      return payload[tag] as T?
    } else {
      // A missing tag is only tolerated in lenient mode.
      if (GlobalParserOptions.lenient) {
        return null
      } else {
        throw RequiredFieldException(name)
      }
    }
  }

  private fun <T : Any> getListOrThrow(
    payload: Map<UInt, *>,
    tag: UInt,
    name: String,
    defaultValue: () -> List<T>,
    type: KClass<T>,
  ): List<T> {
    // getOrNull collapses absent, null and wrong-typed values into one null, so all of them take
    // the default or throw.
    val value = getOptionalList(payload, tag, type).getOrNull()
    if (value == null) {
      if (GlobalParserOptions.lenient) {
        return defaultValue()
      }
      throw RequiredFieldException(name)
    }
    return value
  }

  private fun <T : Any> getOrThrow(
    payload: Map<UInt, *>,
    tag: UInt,
    name: String,
    defaultValue: () -> T,
    type: KClass<T>,
  ): T {
    val value = getOptional(payload, tag, type).getOrNull()
    if (value == null) {
      if (GlobalParserOptions.lenient) {
        return defaultValue()
      }
      throw RequiredFieldException(name)
    }
    return value
  }

  private fun <T : Any> getOptionalList(
    payload: Map<UInt, *>,
    tag: UInt,
    type: KClass<T>,
  ): OptionalValue<List<T>> {
    // A missing tag and a non-list value are both reported as absent; a stored null is reported as
    // a present null.
    if (!payload.containsKey(tag)) {
      return OptionalValue.absent()
    }
    val value = payload[tag]
    if (value == null) {
      return OptionalValue.ofNullable(null)
    }

    if (value !is List<*>) {
      return OptionalValue.absent()
    }

    // An empty list is accepted whatever the element type, because there is no element to check.
    if (value.isEmpty()) {
      return OptionalValue.ofNullable(listOf())
    }
    // Only the first element's class is compared; for example, a list of Long read through the
    // ulong reader is absent.
    if (value[0]!!::class != type) {
      return OptionalValue.absent()
    }
    return OptionalValue.ofNullable(value) as OptionalValue<List<T>>
  }

  private fun <T : Any> getOptional(
    payload: Map<UInt, *>,
    tag: UInt,
    type: KClass<T>,
  ): OptionalValue<T> {
    if (!payload.containsKey(tag)) {
      return OptionalValue.absent()
    }
    val value = payload[tag]
    if (value == null) {
      return OptionalValue.ofNullable(null)
    }

    // Exact class equality, not an is-check, so subclasses and other numeric widths do not match.
    if (value::class != type) {
      return OptionalValue.absent()
    }
    return OptionalValue.ofNullable(value) as OptionalValue<T>
  }
}

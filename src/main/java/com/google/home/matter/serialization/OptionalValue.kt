package com.google.home.matter.serialization

/**
 * A value that may be absent. [Present] holds a value, [OptionalNull] is present but null and
 * [Absent] is not there at all, e.g. an optional field that was not written.
 */
public sealed class OptionalValue<out T> {
  public abstract val isPresent: Boolean

  public abstract val value: T?

  @get:JvmName("orNull") public val orNull: T?
    get() = value

  public fun getOrNull(): T? = value

  /** Maps a present value, null included; an absent value stays absent. */
  public inline fun <R> map(transform: (T?) -> R?): OptionalValue<R> =
    if (isPresent) ofNullable(transform(value)) else absent()

  public class Present<out T>(override val value: T) : OptionalValue<T>() {
    override val isPresent: Boolean
      get() = true

    override fun equals(other: Any?): Boolean = other is Present<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Present($value)"
  }

  public object Absent : OptionalValue<Nothing>() {
    override val isPresent: Boolean
      get() = false

    override val value: Nothing?
      get() = null

    override fun toString(): String = "Absent"
  }

  public companion object {
    public fun <T> present(value: T): OptionalValue<T> = Present(value)

    public fun <T> absent(): OptionalValue<T> = Absent

    /** A null value gives [OptionalNull], present but null. */
    public fun <T> ofNullable(value: T?): OptionalValue<T> =
      if (value == null) OptionalNull else Present(value)
  }
}

/** A value that is present but null, e.g. a field written as an explicit null. */
public object OptionalNull : OptionalValue<Nothing>() {
  override val isPresent: Boolean
    get() = true

  override val value: Nothing?
    get() = null

  override fun toString(): String = "OptionalNull"
}

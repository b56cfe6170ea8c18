package com.google.home.automation

import com.google.home.Field
import com.google.home.Type

/** A field, known only by its [tag], that the SDK has no descriptor for. */
public class UnknownField(override val tag: UInt) : Field {
  /** [fieldName] is kept when given; otherwise the name is made from the tag. */
  public constructor(tag: Int, fieldName: String?) : this(tag.toUInt()) {
    if (fieldName != null) this.fieldName = fieldName
  }

  override var fieldName: String = "unknown_field_$tag"
    private set
  override val typeName: String = "Unknown"
  override val typeEnum: Type = Type.Unknown
  override val isList: Boolean = false

  override fun equals(other: Any?): Boolean = this === other || (other is UnknownField && tag == other.tag)

  override fun hashCode(): Int = tag.hashCode()

  override fun toString(): String = "UnknownField(tag=$tag)"
}

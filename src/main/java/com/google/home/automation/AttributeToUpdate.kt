package com.google.home.automation

import com.google.home.Field

/**
 * Represents an attribute to update on a device.
 *
 * @param fieldIdentifier is the identifier of the attribute to update.
 * @param newValue is the new value to set for the attribute.
 */
class AttributeToUpdate(
  val fieldIdentifier: Field,
  val newValue: Any?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AttributeToUpdate) return false

    if (fieldIdentifier != other.fieldIdentifier) return false
    // Compared with the value's own equals, so arrays match only when they are the same instance.
    if (newValue != other.newValue) return false

    return true
  }

  override fun hashCode(): Int {
    var result = fieldIdentifier.hashCode()
    // A null newValue hashes as 0, consistent with two nulls being equal.
    result = 31 * result + (newValue?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AttributeToUpdate(fieldIdentifier='$fieldIdentifier', newValue=$newValue)"
  }
}

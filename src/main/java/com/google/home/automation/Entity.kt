/*
 * Wraps a HasId object and an optional type factory as a value compared by both fields, so equal
 * pairs hash alike.
 */
package com.google.home.automation

import com.google.home.HasId
import com.google.home.HomeObjectType
import com.google.home.TypeFactory

/** Entity represents the hierarchical structure supported by this component. */
public class Entity(
  public val entityObject: HasId,
  public val type: TypeFactory<out HomeObjectType>?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Entity) return false

    return entityObject == other.entityObject && type == other.type
  }

  override fun hashCode(): Int {
    return 31 * entityObject.hashCode() + (type?.hashCode() ?: 0)
  }

  override fun toString(): String {
    // Only the object's id is printed, not the whole object.
    return "Entity(entityObject=${entityObject.id}, type=$type)"
  }
}

package com.google.home.automation

import com.google.home.HasId
import com.google.home.Id

/** @exclude */
public class UnknownEntity internal constructor(override val id: Id = Id("")) : HasId {
  /**
   * The constructor is internal, so only the SDK creates instances.
   */
  override fun toString(): String = "UnknownEntity(id=$id)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality depends on id alone.
    return other is UnknownEntity && id == other.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }
}

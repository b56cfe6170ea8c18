package com.google.home.automation

import com.google.home.Field
import com.google.home.Trait
import com.google.home.TraitFactory

/** Action behavior that writes [updatedAttributes] of [trait]. */
public class Update(
  public val trait: TraitFactory<out Trait>,
  /** Mapping of attribute to its new value. */
  public val updatedAttributes: Map<Field, Any?>,
) : ActionBehavior {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Update) return false
    return trait == other.trait && updatedAttributes == other.updatedAttributes
  }

  override fun hashCode(): Int = 31 * trait.hashCode() + updatedAttributes.hashCode()

  override fun toString(): String = "Update(trait=$trait, updatedAttributes=$updatedAttributes)"
}

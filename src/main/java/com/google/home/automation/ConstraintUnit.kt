package com.google.home.automation

/**
 * A class to hold the units and scale of a numerical expression
 *
 * The unit of a numerical value is defined as `value * scale`
 */
public class ConstraintUnit(
  public val baseUnit: BaseUnit,
  public val scale: Number,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConstraintUnit) return false

    // Scales are compared by numeric value, regardless of the concrete Number type.
    return baseUnit == other.baseUnit && scale.toDouble() == other.scale.toDouble()
  }

  /**
   * Hashes the Double form to stay consistent with equals, so scale 2 and 2.0 hash alike.
   */
  override fun hashCode(): Int {
    return 31 * baseUnit.hashCode() + scale.toDouble().hashCode()
  }

  override fun toString(): String {
    return "ConstraintUnit(baseUnit=$baseUnit, scale=$scale)"
  }
}

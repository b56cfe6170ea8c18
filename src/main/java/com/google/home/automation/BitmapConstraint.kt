package com.google.home.automation

import com.google.home.annotation.HomeExperimentalApi

/** A constraint that is satisfied when the input data matches certain bitmasks. */
@HomeExperimentalApi
public class BitmapConstraint(public val combinedBits: List<CombinedBitsDescriptor>) : Constraint {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BitmapConstraint) return false

    // Compares the lists in order, so the same descriptors in a different order are unequal.
    return combinedBits == other.combinedBits
  }

  override fun hashCode(): Int {
    return combinedBits.hashCode()
  }

  override fun toString(): String {
    return "BitmapConstraint(combinedBits=$combinedBits)"
  }
}

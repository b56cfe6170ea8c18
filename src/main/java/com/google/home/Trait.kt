package com.google.home

/**
 * Represents a grouping of attributes describing an aspect and behavior (e.g. [ColorControlTrait])
 * on a [Device].
 */
interface Trait {
  /** The factory object for T. */
  val factory: TraitFactory<out Trait>
  /** Returns the trait metadata, if applicable. */
  val metadata: TraitMetadata

  /** Matter attributes with shared properties */
  class TraitMetadata(val sourceConnectivity: SourceConnectivity? = null) {
    /**
     * Two metadata objects are equal when their sourceConnectivity values are equal, and two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TraitMetadata) return false

      return sourceConnectivity == other.sourceConnectivity
    }

    override fun hashCode(): Int {
      // A null value hashes to 0, so objects that are equal also have equal hashes.
      return sourceConnectivity?.hashCode() ?: 0
    }
  }
}

package com.google.home.automation

/**
 * An object that indicates that the entity is unsupported because the home setup is missing the
 * structure address.
 */
class MissingStructureAddressSetup(override val reason: String = "MISSING_STRUCTURE_ADDRESS_SETUP") :
  UnsupportedCandidateReason {
  /**
   * Equality rests only on reason, so any two instances built with the default reason are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MissingStructureAddressSetup) return false
    return reason == other.reason
  }

  override fun hashCode(): Int {
    return reason.hashCode()
  }

  override fun toString(): String {
    return "MissingStructureAddressSetup(reason=$reason)"
  }
}

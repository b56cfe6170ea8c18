package com.google.home.automation

/**
 * An object that indicates that the entity is unsupported because it lacks a required
 * subscription.
 */
class MissingSubscription(override val reason: String = "MISSING_SUBSCRIPTION") :
  UnsupportedCandidateReason {
  /**
   * Only reason counts for equality and hashing, so two default-constructed instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MissingSubscription) return false
    return reason == other.reason
  }

  override fun hashCode(): Int {
    return reason.hashCode()
  }

  override fun toString(): String {
    return "MissingSubscription(reason=$reason)"
  }
}

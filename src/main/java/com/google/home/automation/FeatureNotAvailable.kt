package com.google.home.automation

/** [FeatureNotAvailable] represents that a feature is not available for a candidate.
 */
public class FeatureNotAvailable(
override val reason: String = "FEATURE_NOT_AVAILABLE",
) : UnsupportedCandidateReason {
  /**
   * Equality rests on the reason text alone, which defaults to FEATURE_NOT_AVAILABLE.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeatureNotAvailable) return false
    return reason == other.reason
  }

  override fun hashCode(): Int {
    return reason.hashCode()
  }

  override fun toString(): String {
    return "FeatureNotAvailable(reason=$reason)"
  }
}

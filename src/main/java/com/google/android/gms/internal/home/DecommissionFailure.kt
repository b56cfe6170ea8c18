package com.google.android.gms.internal.home

import com.google.home.DecommissionEligibility

/**
 * The decommission attempt failed.
 *
 * @property reason the reason/eligibility for failure.
 */
internal data class DecommissionFailure(val reason: DecommissionEligibility) : DecommissionResult() {
  /**
   * Prints as Failure rather than the data-class name DecommissionFailure.
   */
  override fun toString(): String = "Failure(reason=$reason)"
}

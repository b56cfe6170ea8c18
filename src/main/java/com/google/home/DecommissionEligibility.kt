package com.google.home

/** Represents the eligibility of a node to be decommissioned. */
public sealed class DecommissionEligibility {
  /** The node is eligible for decommissioning. */
  public object Eligible : DecommissionEligibility()

  /**
   * The node is eligible for decommissioning but with some side effects.
   *
   * @property sideEffects The side effects that will occur if the node is decommissioned.
   */
  public data class EligibleWithSideEffects(
    val sideEffects: DecommissionSideEffects
  ) : DecommissionEligibility()

  /**
   * The node is not eligible for decommissioning.
   *
   * @property reason The reason why the node is not eligible for decommissioning.
   */
  public data class Ineligible(val reason: DecommissionIneligibleReason) :
    DecommissionEligibility()
}

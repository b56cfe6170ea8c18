package com.google.home

/** Indicates why a [HomeDevice] cannot be decommissioned. */
@Suppress("DataClassDoesNotOverrideCopy")
public sealed class DecommissionIneligibleReason {
  /** The caller is not authorized to decommission the device. */
  public object NotAuthorized : DecommissionIneligibleReason()

  /** A bridged device is ineligible for decommission. */
  public data class BridgedDevice(
    /** The IDs of the Matter nodes underlying the device. */
    val matterNodeIds: List<Id>,
  ) : DecommissionIneligibleReason()

  /** A multi-source device is ineligible for decommission. */
  public object MultiSourceDevice : DecommissionIneligibleReason()

  /** A non-Matter device is ineligible for decommission. */
  public object NonMatterDevice : DecommissionIneligibleReason()

  /** A device requires consent to be decommissioned. */
  public object ConsentRequired : DecommissionIneligibleReason()

  /** A device is ineligible for decommission for some other reason. */
  public data class Other(
    /** A human-readable explanation. */
    val explanation: String
  ) : DecommissionIneligibleReason()
}

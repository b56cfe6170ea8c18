package com.google.home

/** Side effects of decommissioning a specific special type of [HomeDevice]. */
@Suppress("DataClassDoesNotOverrideCopy")
public sealed class DecommissionSideEffects {
  /** Decommissioning a Bridge device will also decommission all devices bridged by it. */
  public data class Bridge(
    /** The IDs of the devices that will also be decommissioned. */
    val bridgedDeviceIds: List<Id>
  ) : DecommissionSideEffects()

  /**
   * Decommission multiple devices from one operation.
   *
   * Decommissioning one device may trigger removal of other devices.
   */
  public data class MultipleAffectedDevices(
    /** The IDs of the devices to be decommissioned in one operation. */
    val deviceIds: List<Id>
  ) : DecommissionSideEffects()
}

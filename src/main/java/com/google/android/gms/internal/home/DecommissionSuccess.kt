package com.google.android.gms.internal.home

import com.google.home.Id

/**
 * The decommission attempt was successful.
 *
 * @property decommissionedDeviceIds the IDs of the devices that were decommissioned.
 */
internal data class DecommissionSuccess(val decommissionedDeviceIds: Set<Id>) : DecommissionResult() {
  /**
   * Prints as Success, with the ID set in its own iteration order.
   */
  override fun toString(): String = "Success(decommissionedDeviceIds=$decommissionedDeviceIds)"
}

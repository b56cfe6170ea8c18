/*
 * Holds a UDDM device type id and converts it to and from the DeviceType proto enum by number.
 */
package com.google.home.google

import com.google.home.uddm.types.DeviceType

/** UDDM DeviceType information. */
internal data class UddmDeviceType(val uddmTypeId: UInt) {

  /**
   * Ids with no matching enum constant become UNRECOGNIZED.
   */
  fun toProto(): DeviceType =
    DeviceType.forNumber(uddmTypeId.toInt()) ?: DeviceType.UNRECOGNIZED

  internal companion object {

    /** Converts proto to UddmDeviceType. */
    fun DeviceType.toObject(): UddmDeviceType {
      return UddmDeviceType(uddmTypeId = number.toUInt())
    }
  }
}

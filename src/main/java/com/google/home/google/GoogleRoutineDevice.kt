/*
 * Models a routine device as a DeviceType with no typed trait accessors, so its equality rests on
 * metadata and the base class check. The companion object is the factory returned by the factory
 * property and carries the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleRoutineDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public override val factory: DeviceTypeFactory<GoogleRoutineDevice> =
      com.google.home.google.GoogleRoutineDevice

  public override fun equals(other: Any?): Boolean {
    // Equal only if DeviceType's equals agrees and the other object is a routine device with equal
    // metadata.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleRoutineDevice) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // Every instance hashes to 1, which agrees with equals because equal devices trivially share
    // that value.
    var result = 1
    return result
  }

  public override fun toString(): String {
    return buildString{
        append("GoogleRoutineDevice(")
        append("metadata=").append(this@GoogleRoutineDevice.metadata).append(',')
        append(')')
      }
  }

  public companion object :
      DeviceTypeFactory<GoogleRoutineDevice>(RoutineDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0138"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String {
      return "matter.google.type.GoogleRoutineDevice"
    }
  }
}

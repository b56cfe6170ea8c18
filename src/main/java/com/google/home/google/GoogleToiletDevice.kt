/*
 * Models a toilet as a DeviceType with no traits of its own, so equality rests only on the base
 * DeviceType check and on the metadata.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleToiletDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleToiletDevice> = Companion

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleToiletDevice) return false
    if (other.metadata != metadata) {
      return false
    }

    return true
  }

  /**
   * Every instance hashes to 1, which still agrees with equals, because equal objects only need to
   * share a hash.
   */
  override fun hashCode(): Int {
    var result = 1
    return result
  }

  override fun toString(): String {
    return "GoogleToiletDevice(metadata=$metadata,)"
  }

  /**
   * Instances report this companion, built around GoogleToiletDeviceFactory, as their factory.
   */
  public companion object : DeviceTypeFactory<GoogleToiletDevice>(GoogleToiletDeviceFactory) {
    public const val IS_UTILITY_TYPE: Boolean = false
    public const val TYPE_ID: String = "home.matter.6006.types.0146"

    override fun toString(): String {
      return "matter.google.type.GoogleToiletDevice"
    }
  }
}

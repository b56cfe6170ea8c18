/*
 * Models a hub as a device type with no trait groups of its own, so its equality rests on the base
 * class check and its metadata. The companion object is its factory and holds the type identifier.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Class representing the hub device type.
 * @constructor Creates a new [GoogleHubDevice].
 * @property metadata - Device metadata shared between all device types.
 */
public class GoogleHubDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  public override val factory: DeviceTypeFactory<GoogleHubDevice> = Companion

  /**
   * Passes only if the base class check succeeds and the metadata matches.
   */
  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleHubDevice) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * A constant hash stays consistent with equals, since any two equal hubs hash alike.
   */
  public override fun hashCode(): Int {
    return 1
  }

  public override fun toString(): String {
    return "GoogleHubDevice(metadata=${metadata},)"
  }

  public companion object : DeviceTypeFactory<GoogleHubDevice>(HubDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0168"
    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleHubDevice"
  }
}

/*
 * Models a tablet as a DeviceType whose only extra trait, a locator, is looked up lazily through
 * the GoogleTraits holder. Equality, hashing and the string form all read through that holder, so
 * each of them resolves the locator.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents a tablet device.
 */
public class GoogleTabletDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleTabletDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base DeviceType equality must pass before identity is checked; after that, the holder
    // and the metadata must match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleTabletDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) {
      return false
    }

    return true
  }

  /**
   * The result is 1 plus the holder's hash, and the holder's hash is 1 plus the locator's hash, or
   * 1 plus 0 when there is no locator, so a tablet without a locator hashes to 2.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return "GoogleTabletDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=" +
        "${googleTraits.locator}," +
        "),)"
  }

  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * It is looked up on first read and kept; it is null when traitProvider returns no locator.
     */
    public val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result += locator.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(locator=${locator},)"
    }
  }

  public companion object : DeviceTypeFactory<GoogleTabletDevice>(GoogleTabletDeviceFactory) {
    public const val IS_UTILITY_TYPE: Boolean = false
    public const val TYPE_ID: String = "home.matter.6006.types.0145"

    override fun toString(): String {
      return "matter.google.type.GoogleTabletDevice"
    }
  }
}

package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Matter closure panel device type.
 */
public class ClosurePanelDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(
  traitProvider,
  eventProvider,
  partsProvider,
) {

  /**
   * The companion object doubles as the factory, so every instance returns the same shared
   * factory.
   */
  override val factory: DeviceTypeFactory<ClosurePanelDevice> =
      ClosurePanelDevice

  override fun equals(other: Any?): Boolean {
    // The base-class comparison runs first, so a mismatch there returns false before the identity
    // shortcut is reached.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ClosurePanelDevice) {
      return false
    }
    return true &&
      this.standardTraits == other.standardTraits &&
      other.metadata == metadata
  }

  /**
   * Metadata is left out of the hash. Devices that compare equal still hash alike, because equals
   * also requires equal standardTraits.
   */
  override fun hashCode(): Int {
    var result = standardTraits.hashCode()
    // For example, a standardTraits hash of 7 gives 8.
    result++
    return result
  }

  override fun toString(): String {
    return buildString {
        append("ClosurePanelDevice(metadata=")
        append(metadata)
        append(",standardTraits=")
        append("StandardTraits(closureDimension=")
        append(standardTraits.closureDimension)
        append(",),)")
      }
  }

  /**
   * Factory that creates [ClosurePanelDevice] instances.
   */
  public companion object : DeviceTypeFactory<ClosurePanelDevice>(ClosurePanelDeviceFactory) {

    public const val IS_UTILITY_TYPE: Boolean = false

    public const val TYPE_ID: String = "home.matter.0000.types.0231"

    override fun toString(): String = "matter.standard.type.ClosurePanelDevice"
  }
  /**
   * An aggregate of the Matter standard traits of this device type.
   *
   * The StandardTraits class is lazy, meaning the values of the associated traits will not be
   * provided until they are accessed.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The trait is fetched from traitProvider only on first access of closureDimension and then
     * cached. Calling equals, hashCode or toString also triggers that fetch.
     */
    private val closureDimensionLazy = lazy {
      traitProvider.trait(ClosureDimension)
    }

    /** The [ClosureDimension] trait of the associated device. */
    public val closureDimension: ClosureDimension? by closureDimensionLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) {
        return false
      }
      return closureDimension == other.closureDimension
    }

    override fun hashCode(): Int {
      // An absent trait hashes as 0, so the result is then 1.
      var result = closureDimension?.hashCode() ?: 0
      result++
      return result
    }

    override fun toString(): String = "StandardTraits(closureDimension=$closureDimension,)"
  }
}

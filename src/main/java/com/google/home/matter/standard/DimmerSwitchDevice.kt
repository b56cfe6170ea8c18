package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Device type for Dimmer Switches in Matter.
 *
 * @property metadata Metadata of the device type.
 * @param traitProvider Provides access to traits associated with the device.
 * @param eventProvider Provides access to events associated with the device.
 * @param partsProvider Provides access to parts associated with the device.
 * @property standardTraits Standard traits supported by the device.
 */
public class DimmerSwitchDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<DimmerSwitchDevice> = DimmerSwitchDevice

  override fun equals(other: Any?): Boolean {
    // The base type's equality must hold first, and only then are metadata and standardTraits
    // compared.
    val superEq = super.equals(other)
    if (!superEq) {
      return false
    }
    if (this === other) return true
    if (other !is DimmerSwitchDevice) return false
    return this.standardTraits == other.standardTraits && other.metadata == this.metadata
  }

  override fun hashCode(): Int {

    // The hash ignores metadata. Equal devices still hash alike because equals requires equal
    // standardTraits.
    return standardTraits.hashCode() + 1
  }

  override fun toString(): String {
    return "DimmerSwitchDevice(metadata=${metadata}(identify=${standardTraits.identify},),)"
  }

  // The factory creates StandardTraits from the same traitProvider it gives the device, so trait
  // lookups go through one provider.
  public companion object :
    DeviceTypeFactory<DimmerSwitchDevice>(DimmerSwitchDeviceFactory) {
    public override fun toString(): String = "matter.standard.type.DimmerSwitchDevice"

    public const val IS_UTILITY_TYPE: Boolean = false

    /** Unique identifier for device type in Matter. */
    public const val TYPE_ID: String = "home.matter.0000.types.0104"
  }

  /**
   * Container for traits used by [DimmerSwitchDevice].
   *
   * @property identify The Identify trait of the device.
   */
  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The Identify lookup runs once, on first access. Its result, null included, is kept for later
     * reads.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      // Reading identify on both sides here triggers any lookups that have not run yet.
      return this.identify == other.identify
    }

    override fun hashCode(): Int {
      // A missing trait counts as 0, so the container hashes to 1 and the device to 2.
      return (identify?.hashCode() ?: 0) + 1
    }

    override fun toString(): String = "StandardTraits(identify=$identify,)"
  }
}

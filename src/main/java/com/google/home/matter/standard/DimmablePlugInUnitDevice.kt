package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents a Dimmable Plug-In Unit device type in Matter.
 *
 * This type provides access to standard traits such as [Identify], [OnOff], and [LevelControl].
 */
public class DimmablePlugInUnitDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<DimmablePlugInUnitDevice> = DimmablePlugInUnitDevice

  override fun equals(other: Any?): Boolean {
    // The base type's equality is checked first, so a mismatch there returns false before metadata
    // or traits are compared.
    val superEq = super.equals(other)
    if (!superEq) {
      return false
    }
    if (this === other) return true
    if (other !is DimmablePlugInUnitDevice) return false
    return this.standardTraits == other.standardTraits && other.metadata == this.metadata
  }

  override fun hashCode(): Int {

    // The hash uses only standardTraits. Devices that are equal have equal traits, so this stays
    // consistent with equals, which also compares metadata.
    return standardTraits.hashCode() + 1
  }

  override fun toString(): String {
    return "DimmablePlugInUnitDevice(metadata=${metadata}(identify=${standardTraits.identify}," +
      "onOff=${standardTraits.onOff},levelControl=${standardTraits.levelControl},),)"
  }

  // The companion is the factory, and it builds StandardTraits from the same traitProvider it
  // passes to the device.
  public companion object :
    DeviceTypeFactory<DimmablePlugInUnitDevice>(DimmablePlugInUnitDeviceFactory) {
    public override fun toString(): String = "matter.standard.type.DimmablePlugInUnitDevice"

    public const val IS_UTILITY_TYPE: Boolean = false

    /** Unique identifier for device type in Matter. */
    public const val TYPE_ID: String = "home.matter.0000.types.010b"
  }

  /**
   * Container for traits used by [DimmablePlugInUnitDevice].
   *
   * @property identify The Identify trait of the device.
   * @property onOff The OnOff trait of the device.
   * @property levelControl The LevelControl trait of the device.
   */
  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Each trait is fetched from traitProvider on first read and then cached, including a null
     * result when the provider has no such trait.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      // Comparing two containers reads every property, which forces the lazy lookups on both
      // sides.
      return this.identify == other.identify &&
        this.onOff == other.onOff &&
        this.levelControl == other.levelControl
    }

    override fun hashCode(): Int {
      // Absent traits count as 0, so a container with no traits hashes to 1.
      return (identify?.hashCode() ?: 0) +
        (onOff?.hashCode() ?: 0) +
        1 +
        (levelControl?.hashCode() ?: 0)
    }

    override fun toString(): String =
      "StandardTraits(identify=${identify},onOff=${onOff},levelControl=${levelControl},)"
  }
}

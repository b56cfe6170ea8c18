/*
 * Models a Matter mounted on/off control device, pairing its metadata with lazily looked-up
 * standard traits. The companion object serves as the factory returned by the factory property and
 * also carries the type id constants. StandardTraits asks the trait provider for Identify, OnOff
 * and LevelControl only on first read, and each result is nullable. Device equality adds trait and
 * metadata checks on top of the superclass check, while the hash uses the traits alone.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A device type for the Matter mounted on/off control device.
 */
public class MountedOnOffControlDevice(
  public override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** A factory instance that can be called to create MountedOnOffControlDevice instances. */
  public override val factory: DeviceTypeFactory<MountedOnOffControlDevice> =
    MountedOnOffControlDevice

  /**
   * Companion object used for accessing static properties related to the MountedOnOffControlDevice
   * type.
   */
  public companion object : DeviceTypeFactory<MountedOnOffControlDevice>(MountedOnOffControlDeviceFactory) {

    /** The device type id of the MountedOnOffControlDevice. */
    public const val TYPE_ID: String = "home.matter.0000.types.010f"

    /** Whether the MountedOnOffControlDevice is a utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    /** Returns the name for the MountedOnOffControlDevice. */
    public override fun toString(): String {
      return "matter.standard.type.MountedOnOffControlDevice"
    }
  }

  /**
   * Standard traits for the MountedOnOffControlDevice.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The lookup runs once, on the first read of identify, and its result, null included, is
     * cached for every later read.
     */
    private val identifyLazy = lazy { traitProvider.trait(Identify) }

    public val identify: Identify? by identifyLazy

    private val onOffLazy = lazy { traitProvider.trait(OnOff) }

    public val onOff: OnOff? by onOffLazy

    private val levelControlLazy = lazy { traitProvider.trait(LevelControl) }

    public val levelControl: LevelControl? by levelControlLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is StandardTraits) {
        return false
      }

      if (this.identify != other.identify) return false
      if (this.onOff != other.onOff) return false
      if (this.levelControl != other.levelControl) return false

      return true
    }

    /**
     * Sums the trait hashes starting from 1 and counts 0 for an absent trait; for example, with
     * only onOff present the result is 1 plus the hash of onOff.
     */
    override fun hashCode(): Int {
      var result = 1
      result += identify?.hashCode() ?: 0
      result += onOff?.hashCode() ?: 0
      result += levelControl?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "StandardTraits(identify=${identify},onOff=${onOff},levelControl=${levelControl},)"
    }
  }

  override fun equals(other: Any?): Boolean {
    // The superclass check runs first, so two devices that differ in whatever DeviceType compares
    // are unequal even when their traits and metadata match.
    if (!super.equals(other)) return false

    if (this === other) return true
    if (other !is MountedOnOffControlDevice) {
      return false
    }

    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false

    return true
  }

  /**
   * Metadata is left out of the hash, which still agrees with equals because equal devices always
   * have equal traits.
   */
  override fun hashCode(): Int {
    var result = 1
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return "MountedOnOffControlDevice(metadata=${metadata},standardTraits=StandardTraits(identify=${standardTraits.identify},onOff=${standardTraits.onOff},levelControl=${standardTraits.levelControl},),)"
  }
}

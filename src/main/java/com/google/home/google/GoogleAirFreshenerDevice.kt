/*
 * Models an air-freshener device type. Its traits come from a TraitProvider and are split into a
 * Google group (Toggles, ExtendedModeSelect) and a standard group (OnOff). Each trait is looked up
 * on first read and then cached. Device equality requires the base class to agree, then both trait
 * groups and the metadata to match. The companion object serves as the factory for this type.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

/** Device type for GoogleAirFreshener. */
class GoogleAirFreshenerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, so every instance shares one factory.
   */
  override val factory: DeviceTypeFactory<GoogleAirFreshenerDevice> =
    GoogleAirFreshenerDevice

  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The lazy block runs once, on first access, and its result is kept. The value is null when
     * the provider yields no such trait.
     */
    val toggles: Toggles? by
      lazy { traitProvider.trait(Toggles) }

    val extendedModeSelect: ExtendedModeSelect? by
      lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * Reading both properties here forces their lazy lookups if they have not run yet.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is GoogleTraits) {
        return false
      }
      if (this.toggles != other.toggles) {
        return false
      }
      if (this.extendedModeSelect != other.extendedModeSelect) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Each trait hash is added, with null adding 0, so the order of the terms does not matter.
      // For example, two null traits give 1 + 0 + 0 = 1.
      var result = 1
      result += (this.toggles?.hashCode() ?: 0)
      result += (this.extendedModeSelect?.hashCode() ?: 0)
      return result
    }

    /**
     * A trailing comma is kept, for example "GoogleTraits(toggles=null,extendedModeSelect=null,)".
     */
    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("toggles=").append(this@GoogleTraits.toggles).append(",")
      append("extendedModeSelect=").append(this@GoogleTraits.extendedModeSelect).append(",")
      append(")")
    }
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by
      lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is StandardTraits) {
        return false
      }
      if (this.onOff != other.onOff) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result += (this.onOff?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("onOff=").append(this@StandardTraits.onOff).append(",")
      append(")")
    }
  }

  /**
   * The base-class check runs before the identity shortcut, so it decides first.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    } else if (this === other) {
      return true
    } else if (other !is GoogleAirFreshenerDevice) {
      return false
    }
    if (this.googleTraits != other.googleTraits) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != this.metadata) {
      return false
    }
    return true
  }

  /**
   * The hash leaves out metadata. Objects that are equal still hash alike, because equals also
   * compares both trait groups.
   */
  override fun hashCode(): Int {
    var result = 1
    result += this.googleTraits.hashCode()
    result += this.standardTraits.hashCode()
    return result
  }

  // Builds the description from the metadata and both trait groups.
  override fun toString(): String =
    DeviceMetadataFormatter.format(
      this.standardTraits,
      this.googleTraits,
      StringBuilder(),
      this.metadata,
      "GoogleAirFreshenerDevice(metadata=",
      "(toggles=",
      ".toggles,extendedModeSelect=",
      ".extendedModeSelect,),standardTraits=",
      "(onOff=",
      ".onOff,),)",
    )

  companion object : DeviceTypeFactory<GoogleAirFreshenerDevice>(
      AirFreshenerDeviceFactory
  ) {
    const val TYPE_ID: String = "home.matter.6006.types.0101"

    /** Whether a device of this type is a utility type */
    const val IS_UTILITY_TYPE: Boolean = false

    // Gives a fixed type name rather than any instance's description.
    override fun toString(): String = "matter.google.type.GoogleAirFreshenerDevice"
  }
}

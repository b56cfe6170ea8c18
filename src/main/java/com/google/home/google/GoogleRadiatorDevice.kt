/*
 * Defines a radiator device type that groups its traits into two sets, each fetched lazily from a
 * TraitProvider, and gives the device and both sets value-style equality, hashing and text forms.
 * The device's equals defers first to the DeviceType check, then compares both trait sets and the
 * metadata, so comparing or printing a device forces its traits to load. The companion object is
 * the shared factory every instance returns. It is built on RadiatorDeviceTypeFactory and holds
 * the type identifier constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

public class GoogleRadiatorDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the same companion object, so one factory is shared by all radiator
   * devices.
   */
  override val factory: DeviceTypeFactory<GoogleRadiatorDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base check runs before the identity shortcut, so even the same reference must pass
    // super.equals to count as equal.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleRadiatorDevice) {
      return false
    }
    if (this.googleTraits != other.googleTraits) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    // Metadata takes part in equality but not in hashCode, so devices differing only in metadata
    // can share a hash while being unequal.
    if (other.metadata != metadata) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Hash is 1 plus each group's hash; e.g. googleTraits hashing to 6 and standardTraits to 1
    // give 1 + 6 + 1 = 8.
    var result = 1
    result = result + this.googleTraits.hashCode()
    result = result + this.standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append("GoogleRadiatorDevice")
      append('(')
      append("metadata=")
      append(metadata)
      append(',')
      append("googleTraits=")
      // Each group's fields are written out here from its properties rather than through its own
      // toString, which loads each trait on first print.
      append("GoogleTraits")
      append("(toggles=")
      append(googleTraits.toggles)
      append(",extendedModeSelect=")
      append(googleTraits.extendedModeSelect)
      append(",)")
      append(',')
      append("standardTraits=")
      append("StandardTraits")
      append("(onOff=")
      append(standardTraits.onOff)
      append(",)")
      append(',')
      append(')')
    }
  }

  /**
   * Each trait below is requested from traitProvider only on first read and then cached by the
   * lazy delegate, including a null result, which is not requested again.
   */
  public class GoogleTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * A trait representing a [Toggles] instance.
     */
    public val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }

    /**
     * A trait representing a [ExtendedModeSelect] instance.
     */
    public val extendedModeSelect: ExtendedModeSelect? by
        lazy { traitProvider.trait(ExtendedModeSelect) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      // Reading both sides' traits here triggers any pending lazy fetches on either object.
      if (this.toggles != other.toggles) {
        return false
      }
      if (this.extendedModeSelect != other.extendedModeSelect) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // A missing trait adds 0, so with toggles hashing to 5 and no extendedModeSelect the result
      // is 1 + 5 + 0 = 6.
      result = result + (this.toggles?.hashCode() ?: 0)
      result = result + (this.extendedModeSelect?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return buildString {
        append("GoogleTraits")
        append('(')
        append("toggles=")
        append(toggles)
        append(',')
        append("extendedModeSelect=")
        append(extendedModeSelect)
        append(',')
        append(')')
      }
    }
  }

  /**
   * Holds only the OnOff trait, loaded lazily and compared, hashed and printed the same way as
   * GoogleTraits.
   */
  public class StandardTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * A trait representing a [OnOff] instance.
     */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      if (this.onOff != other.onOff) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result = result + (this.onOff?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return buildString {
        append("StandardTraits")
        append('(')
        append("onOff=")
        append(onOff)
        append(',')
        append(')')
      }
    }
  }

  /**
   * The companion object delegates construction to RadiatorDeviceTypeFactory.
   */
  public companion object : DeviceTypeFactory<GoogleRadiatorDevice>(
      factory = RadiatorDeviceTypeFactory
  ) {
    /**
     * String identifying Google's Radiator device type.
     */
    public const val TYPE_ID: String = "home.matter.6006.types.0134"

    /**
     * Indicate if the device type is used in utilities.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Gives a fixed descriptive name, not the TYPE_ID value.
     */
    override fun toString(): String = "matter.google.type.GoogleRadiatorDevice"
  }
}

/*
 * Wraps a fireplace device as a DeviceType whose traits sit in two holder classes that fetch each
 * trait from the TraitProvider on first read. The companion object serves as the shared factory,
 * and equals, hashCode and toString read through both holders, so calling them triggers the trait
 * lookups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

class GoogleFireplaceDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleFireplaceDevice.GoogleTraits,
  val standardTraits: GoogleFireplaceDevice.StandardTraits,
) :
  DeviceType(
    traitProvider,
    eventProvider,
    partsProvider,
  ) {
  /**
   * The companion is both the factory handed to DeviceTypeFactory and the value returned by
   * factory below, so every instance reports this one object.
   */
  companion object : DeviceTypeFactory<GoogleFireplaceDevice>(GoogleFireplaceDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0119"
    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleFireplaceDevice"
  }

  override val factory: DeviceTypeFactory<GoogleFireplaceDevice> get() = Companion

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Resolved on first read and cached by lazy, so a null result from the provider is kept rather
     * than fetched again.
     */
    val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }
    val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    override fun equals(other: Any?): Boolean {
      if (!(this === other)) {
        if (other !is GoogleTraits) return false
        if (toggles != other.toggles) return false
        if (extendedModeSelect != other.extendedModeSelect) return false
      }
      return true
    }

    /**
     * Adds the trait hashes to 1, counting an absent trait as 0; with neither trait present the
     * result is 1.
     */
    override fun hashCode(): Int = 1 + (toggles?.hashCode() ?: 0) + (extendedModeSelect?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(toggles=$toggles,extendedModeSelect=$extendedModeSelect,)"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (!(this === other)) {
        if (other !is StandardTraits) return false
        if (onOff != other.onOff) return false
      }
      return true
    }

    override fun hashCode(): Int = 1 + (onOff?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(onOff=$onOff,)"
  }

  override fun equals(other: Any?): Boolean {
    // The base DeviceType check runs before the identity shortcut, so even the same instance must
    // pass it.
    if (!super.equals(other)) return false
    if (!(this === other)) {
      if (other !is GoogleFireplaceDevice) return false
      if (googleTraits != other.googleTraits) return false
      if (standardTraits != other.standardTraits) return false
      if (other.metadata != metadata) return false
    }
    return true
  }

  /**
   * Leaves out metadata and the base class, which equals also checks, so equal devices still hash
   * alike while devices differing only there may collide.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String {
    return "GoogleFireplaceDevice(metadata=$metadata,googleTraits=GoogleTraits" +
      "(toggles=${googleTraits.toggles}" +
      "," +
      "extendedModeSelect=${googleTraits.extendedModeSelect}" +
      ",)" +
      ",standardTraits=StandardTraits(onOff=${standardTraits.onOff}" +
      ",)" +
      ",)"
  }
}

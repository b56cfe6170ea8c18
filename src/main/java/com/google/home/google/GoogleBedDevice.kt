/*
 * Represents a bed device whose extra capabilities are two optional Google traits, toggles and
 * extended mode select, held in a nested GoogleTraits holder that resolves each one lazily from
 * the TraitProvider. The device passes its providers to DeviceType, compares on the base check,
 * the holder and the metadata, and hashes on the holder alone. The companion object is the factory
 * that the factory property returns and carries the type id.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleBedDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleBedDevice>
    get() = GoogleBedDevice

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lookup happens on first read, so building the holder does not query the provider, and
     * the result, including null, is cached for later reads.
     */
    val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }

    val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (toggles != other.toggles) return false
      // Holders compare trait by trait, so two holders that differ only in whether one trait
      // exists are unequal.
      if (extendedModeSelect != other.extendedModeSelect) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // An absent trait adds 0, so with both traits absent the hash is 1, and with only toggles
      // present it is 1 plus the hash of toggles.
      result += toggles.hashCode()
      result += extendedModeSelect.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(" +
        "toggles=" +
        toggles +
        "," +
        "extendedModeSelect=" +
        extendedModeSelect +
        "," +
        ")"
    }
  }

  /**
   * The base DeviceType check must pass first, then the class, holder and metadata must all match.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBedDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * Hashes only the holder, which is consistent with equals because equal devices must have equal
   * holders.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return "GoogleBedDevice(" +
      "metadata=" +
      metadata +
      "," +
      "googleTraits=" +
      googleTraits +
      "(" +
      "toggles=" +
      googleTraits +
      ".toggles" +
      "," +
      "extendedModeSelect=" +
      googleTraits +
      ".extendedModeSelect" +
      "," +
      ")," +
      ")"
  }

  /**
   * The companion object is built on BedDeviceFactory and serves as this type's factory and
   * constant holder.
   */
  companion object : DeviceTypeFactory<GoogleBedDevice>(BedDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0105"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleBedDevice"
  }
}

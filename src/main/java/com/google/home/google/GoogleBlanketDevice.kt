/*
 * Models a blanket device type with two trait groups: Google traits for Toggles and
 * ExtendedModeSelect, and a standard group for the OnOff trait. Each trait is fetched from the
 * trait provider on first access and kept, so building an instance does not query any trait.
 * Device equality, hashing and toString all delegate to the two groups, which in turn read every
 * lazy trait. The companion object supplies the factory that the instance exposes, plus the type
 * id and a flag marking it as not a utility type.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

class GoogleBlanketDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) :
  DeviceType(
    traitProvider,
    eventProvider,
    partsProvider,
  ) {

  override val factory: DeviceTypeFactory<GoogleBlanketDevice> get() = GoogleBlanketDevice

  override fun equals(other: Any?): Boolean {
    // The base-class check comes first, so even the same reference is rejected if super.equals
    // fails; the Google group, the standard group and then the metadata must all match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBlanketDevice) return false

    if (this.googleTraits != other.googleTraits) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // Sums the group hashes starting at 1, and the Int sum wraps on overflow. If the Google group
    // hashes to 10 and the standard group to 4, the result is 15. Metadata is not included, but
    // equal devices stay consistent because equals also compares both groups.
    hashCode = hashCode + googleTraits.hashCode()
    hashCode = hashCode + standardTraits.hashCode()
    return hashCode
  }

  override fun toString(): String =
    "GoogleBlanketDevice(metadata=${metadata},googleTraits=GoogleTraits(toggles=${googleTraits.toggles},extendedModeSelect=${googleTraits.extendedModeSelect},),standardTraits=StandardTraits(onOff=${standardTraits.onOff},),)"

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Both Google traits are resolved on first read only, and the provider result is cached for
     * later reads.
     */
    val toggles by lazy { traitProvider.trait(Toggles) }
    val extendedModeSelect by lazy { traitProvider.trait(ExtendedModeSelect) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (this.toggles != other.toggles) return false
      if (this.extendedModeSelect != other.extendedModeSelect) return false
      return true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      hashCode = hashCode + toggles.hashCode()
      hashCode = hashCode + extendedModeSelect.hashCode()
      return hashCode
    }

    override fun toString(): String =
      "GoogleTraits(toggles=${toggles},extendedModeSelect=${extendedModeSelect},)"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * OnOff is the only standard trait here, so this group's hash is 1 plus the OnOff hash.
     */
    val onOff by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      if (this.onOff != other.onOff) return false
      return true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      hashCode = hashCode + onOff.hashCode()
      return hashCode
    }

    override fun toString(): String = "StandardTraits(onOff=${onOff},)"
  }

  /**
   * The factory passed in is GoogleBlanketDeviceFactory, and the factory getter above returns this
   * same object.
   */
  companion object : DeviceTypeFactory<GoogleBlanketDevice>(GoogleBlanketDeviceFactory) {
    override fun toString(): String = "matter.google.type.GoogleBlanketDevice"

    const val TYPE_ID = "home.matter.6006.types.0107"

    const val IS_UTILITY_TYPE = false
  }
}

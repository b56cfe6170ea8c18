/*
 * Models a mixer device type whose traits are split into two lazily resolved groups: GoogleTraits
 * for the Google namespace, holding cook and extended operational state, and StandardTraits for
 * the Matter namespace, holding on/off and operational state. Both groups pull from the same
 * TraitProvider that is given to DeviceType. The companion object is the factory that the factory
 * property hands back. Equality requires the parent check, both groups and metadata to match,
 * while the hash sums only the two groups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

class GoogleMixerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleMixerDevice>
    get() = GoogleMixerDevice

  /** Traits belonging to Google spec namespace */
  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Looked up on first access and cached; null if the device lacks the trait.
     */
    val cook: Cook? by lazy { traitProvider.trait(Cook) }

    val extendedOperationalState: ExtendedOperationalState? by
      lazy { traitProvider.trait(ExtendedOperationalState) }

    /**
     * Comparing reads each lazy property, so both sides resolve their traits here.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (cook != other.cook) return false
      if (extendedOperationalState != other.extendedOperationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // Absent traits add 0, so with neither trait present the group hashes to 1.
      result += (cook?.hashCode() ?: 0)
      result += (extendedOperationalState?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "GoogleTraits(cook=$cook,extendedOperationalState=$extendedOperationalState,)"
  }

  /** Traits belonging to Matter spec namespace */
  class StandardTraits(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    /**
     * Uses the same lazy lookup as onOff and is cached separately.
     */
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (operationalState != other.operationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result += (onOff?.hashCode() ?: 0)
      result += (operationalState?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "StandardTraits(onOff=$onOff,operationalState=$operationalState,)"
  }

  override fun equals(other: Any?): Boolean {
    // The parent check comes before the identity check, so its result decides even for
    // self-comparison.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleMixerDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * Sums the group hashes starting at 1; if all four traits are absent, 1 + 1 + 1 = 3. metadata is
   * not mixed in, yet objects equal under equals still share a hash.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    result += standardTraits.hashCode()
    return result
  }

  /**
   * Builds the trait text inline, matching the groups' own toString format including the trailing
   * commas.
   */
  override fun toString(): String =
    "GoogleMixerDevice(metadata=$metadata,googleTraits=GoogleTraits(cook=${googleTraits.cook},extendedOperationalState=${googleTraits.extendedOperationalState},),standardTraits=StandardTraits(onOff=${standardTraits.onOff},operationalState=${standardTraits.operationalState},),)"

  /**
   * Hands MixerDeviceTypeFactory to the DeviceTypeFactory base; toString gives the qualified type
   * name rather than instance text.
   */
  companion object : DeviceTypeFactory<GoogleMixerDevice>(MixerDeviceTypeFactory) {
    const val IS_UTILITY_TYPE: Boolean = false

    const val TYPE_ID: String = "home.matter.6006.types.012a"

    override fun toString(): String = "matter.google.type.GoogleMixerDevice"
  }
}

/*
 * Models a fan device type by passing the trait, event and parts providers to the DeviceType base
 * and exposing traits through two nested holders, where each property looks up its trait lazily on
 * first access and may be null. The companion object serves as the shared factory and carries the
 * type identifier. Equality chains the base check, both holders and metadata, while hashing mixes
 * only the two holders.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl

class FanDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Returning the companion means every instance shares the one factory object.
   */
  override val factory: DeviceTypeFactory<FanDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base class check runs first, so a false from DeviceType ends the comparison before
    // identity or any field is examined.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is FanDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is not mixed in; objects that pass equals still have equal holders and so equal
    // hashes. For example, holder hashes 5 and 7 give 5 + 1 + 7 = 13.
    var result = googleTraits.hashCode()
    result += 1
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // Interpolating each trait reads its lazy property, so printing a device triggers the provider
    // lookups for all four traits.
    return "FanDevice(metadata=$metadata,googleTraits=GoogleTraits(extendedFanControl=${googleTraits.extendedFanControl},),standardTraits=StandardTraits(identify=${standardTraits.identify},fanControl=${standardTraits.fanControl},onOff=${standardTraits.onOff},),)"
  }

  companion object: DeviceTypeFactory<FanDevice>(FanDeviceTypeFactory) {
    const val TYPE_ID: String = "home.matter.0000.types.002b"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.standard.type.FanDevice"
    }
  }

  /** This struct is responsible for providing access to Google traits */
  class GoogleTraits constructor(traitProvider: TraitProvider) {
    // Trait provider for ExtendedFanControl trait.
    val extendedFanControl: ExtendedFanControl? by lazy { ExtendedFanControlProvider(traitProvider)() }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      // Comparing the traits forces the lazy lookup on both holders if it has not yet run.
      if (extendedFanControl != other.extendedFanControl) return false
      return true
    }

    override fun hashCode(): Int {
      // An absent trait hashes as 0, so a holder without ExtendedFanControl hashes to 0 + 1 = 1.
      var result = extendedFanControl?.hashCode() ?: 0
      result += 1
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(extendedFanControl=$extendedFanControl,)"
    }
  }

  /** This struct is responsible for providing access to Standard traits */
  class StandardTraits constructor(traitProvider: TraitProvider) {
    // Trait provider for Identify trait.
    val identify: Identify? by lazy { IdentifyProvider(traitProvider)() }
    // Trait provider for FanControl trait.
    val fanControl: FanControl? by lazy { FanControlProvider(traitProvider)() }
    // Trait provider for OnOff trait.
    val onOff: OnOff? by lazy { OnOffProvider(traitProvider)() }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      if (fanControl != other.fanControl) return false
      if (onOff != other.onOff) return false
      return true
    }

    override fun hashCode(): Int {
      // Hashes are summed with nulls as 0: identify 3, fanControl absent and onOff 4 give 3 + 1 +
      // 0 + 4 = 8. Because addition ignores order, swapping two trait values between slots leaves
      // the hash the same.
      var result = identify?.hashCode() ?: 0
      result += 1
      result += fanControl?.hashCode() ?: 0
      result += onOff?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "StandardTraits(identify=$identify,fanControl=$fanControl,onOff=$onOff,)"
    }
  }
}

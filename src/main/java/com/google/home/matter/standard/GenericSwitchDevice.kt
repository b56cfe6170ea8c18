/*
 * Represents a Matter generic switch device, passing its metadata and providers to DeviceType and
 * holding a StandardTraits object with the Identify and Switch traits. Equality checks base-class
 * equality first, then the traits and the metadata. The hash uses only the traits. The factory
 * property returns the companion, which is built on GenericSwitchDeviceFactory.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Matter device type 0x000F: GenericSwitchDevice */
class GenericSwitchDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider = traitProvider, eventProvider = eventProvider, partsProvider = partsProvider) {
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Each trait is fetched from the provider on first access and then cached, but equals,
     * hashCode and toString read both traits, so any of these calls triggers both lookups.
     */
    val identify by lazy { traitProvider.trait(Identify) }
    val switch by lazy { traitProvider.trait(Switch) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      if (identify != other.identify) return false
      if (switch != other.switch) return false

      return true
    }

    override fun hashCode(): Int {
      // The result starts at 1 and the two trait hashes are added to it, so the total does not
      // depend on which trait contributes which hash.
      var result = 1
      result += identify.hashCode()
      result += switch.hashCode()
      return result
    }

    override fun toString() =
      "StandardTraits(identify=$identify,switch=$switch,)"
  }

  override val factory: DeviceTypeFactory<GenericSwitchDevice>
    get() = Companion

  override fun toString() =
    "GenericSwitchDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},switch=${standardTraits.switch},),)"

  override fun equals(other: Any?): Boolean {
    // Base DeviceType equality is checked before the identity shortcut, so the shortcut only runs
    // once the base check has passed.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GenericSwitchDevice) return false

    if (standardTraits != other.standardTraits) return false

    return other.metadata == metadata
  }

  override fun hashCode(): Int {
    // Only the traits feed the hash, so it stays consistent with equals, because equal devices
    // always have equal traits.
    return standardTraits.hashCode() + 1
  }

  companion object : DeviceTypeFactory<GenericSwitchDevice>(GenericSwitchDeviceFactory) {
    const val IS_UTILITY_TYPE = false
    const val TYPE_ID: String = "home.matter.0000.types.000f"

    override fun toString(): String = "matter.standard.type.GenericSwitchDevice"
  }
}

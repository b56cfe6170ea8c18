/*
 * Defines the closure device type, whose standard traits are identify and closure control, both
 * looked up lazily through the trait provider. Equality needs the base class check, equal traits
 * and equal metadata, and hashing follows the traits. The companion serves as the factory and
 * holds the type id.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class ClosureDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<ClosureDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base class check runs first; after it, both the traits and the metadata must match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ClosureDevice) return false

    // Compare delegates
    if (other.standardTraits != this.standardTraits) return false
    if (other.metadata != this.metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Only the traits feed the hash. Metadata is left out, which stays consistent with equals
    // because equal devices have equal traits.
    return standardTraits.hashCode() + 1
  }

  override fun toString(): String {
    // Reading both traits here triggers their lazy lookups if they have not run yet.
    return "ClosureDevice(metadata=$metadata," +
      "standardTraits=StandardTraits(" +
      "identify=${standardTraits.identify}," +
      "closureControl=${standardTraits.closureControl}," +
      "),)"
  }

  companion object :
    DeviceTypeFactory<ClosureDevice>(ClosureDeviceTypeFactory) {
    override fun toString() = "matter.standard.type.ClosureDevice"

    /** Identifier of the Device type. */
    const val TYPE_ID = "home.matter.0000.types.0230"

    const val IS_UTILITY_TYPE = false
  }

  /**
   * Each trait is fetched from the provider on first access and then cached. A null result means
   * the provider has no such trait, and that null is cached too.
   */
  class StandardTraits(traitProvider: TraitProvider) {
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    val closureControl: ClosureControl? by lazy { traitProvider.trait(ClosureControl) }

    /**
     * Comparing forces both lazy lookups on this object and the other one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      // Compare delegates
      if (other.identify != this.identify) return false
      if (other.closureControl != this.closureControl) return false

      return true
    }

    override fun hashCode(): Int {
      // An absent trait adds 0, so a holder with neither trait hashes to 1.
      return (identify?.hashCode() ?: 0) + (closureControl?.hashCode() ?: 0) + 1
    }

    override fun toString(): String =
      "StandardTraits(identify=${identify},closureControl=${closureControl},)"
  }
}

/*
 * A device type that pairs its metadata with a StandardTraits holder, which exposes the
 * OtaSoftwareUpdateProvider trait from a trait provider. The companion object is the factory this
 * device type returns, and it carries the type id and utility flag as constants. Equality, hashing
 * and toString all go through the resolved trait. Because of that, calling them can trigger the
 * lazy trait lookup.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class OtaProviderDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Points back to the companion, so every instance shares one factory.
   */
  override val factory: DeviceTypeFactory<OtaProviderDevice>
    get() = OtaProviderDevice

  override fun equals(other: Any?): Boolean {
    // The superclass check runs first, so two objects it rejects are never equal, even if their
    // traits and metadata match.
    if (!super.equals(other)) return false
    if (this === other) return true
    return (other is OtaProviderDevice &&
      standardTraits == other.standardTraits &&
      other.metadata == metadata)
  }

  override fun hashCode(): Int {
    // Uses only standardTraits, which equals also requires to match, so equal devices get equal
    // hashes.
    return 1 + standardTraits.hashCode()
  }

  override fun toString(): String {
    return "OtaProviderDevice(metadata=$metadata,standardTraits=StandardTraits(otaSoftwareUpdateProvider=${standardTraits.otaSoftwareUpdateProvider},),)"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The trait is fetched on first access and then cached. It stays null if the provider has no
     * such trait.
     */
    val otaSoftwareUpdateProvider: OtaSoftwareUpdateProvider? by lazy { traitProvider.trait(OtaSoftwareUpdateProvider) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      // Compares the resolved traits, so the lookup runs on both objects.
      return otaSoftwareUpdateProvider == other.otaSoftwareUpdateProvider
    }

    override fun hashCode(): Int {
      // Adding one means an absent trait hashes to 1 instead of 0.
      return (otaSoftwareUpdateProvider?.hashCode() ?: 0) + 1
    }

    override fun toString(): String {
      return "StandardTraits(otaSoftwareUpdateProvider=$otaSoftwareUpdateProvider,)"
    }
  }

  /** Companion for the [OtaProviderDevice] device type */
  companion object : DeviceTypeFactory<OtaProviderDevice>(OtaProviderDeviceTypeFactory) {
    const val TYPE_ID: String = "home.matter.0000.types.0014"
    /**
     * Marks this device type as a utility type.
     */
    const val IS_UTILITY_TYPE: Boolean = true

    /**
     * Returns a fixed name rather than any instance data.
     */
    override fun toString(): String {
      return "matter.standard.type.OtaProviderDevice"
    }
  }
}

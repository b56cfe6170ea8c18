/*
 * Describes a device type backed by a trait provider, exposing its required Identify trait through
 * a nested StandardTraits holder that looks the trait up only on first read. Equality, hashing and
 * text form all build on that holder, and the companion object serves as the type's factory and
 * identifier.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Class representing a Battery Storage device type. */
class BatteryStorageDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Points at the companion object, so every instance returns the same shared factory.
   */
  override val factory: DeviceTypeFactory<BatteryStorageDevice> = BatteryStorageDevice

  override fun equals(other: Any?): Boolean {
    // The base-class check runs before the identity shortcut and can reject first; after it, trait
    // holders and metadata must both match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is BatteryStorageDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Hashes only the trait holder, which equal instances share, so it agrees with equals; with no
   * Identify trait the nested hash is 0 + 1, giving 2 here.
   */
  override fun hashCode() = standardTraits.hashCode() + 1

  /** Returns a human readable description of the [BatteryStorageDevice]. */
  override fun toString(): String =
    "BatteryStorageDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},),)"

  companion object : DeviceTypeFactory<BatteryStorageDevice>(BatteryStorageDeviceFactory) {
    const val TYPE_ID = "home.matter.0000.types.0018"

    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.standard.type.BatteryStorageDevice"
  }

  /** A struct of all required traits on this device type or its dependencies. */
  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The [com.google.home.matter.standard.Identify] trait on [BatteryStorageDevice] required
     * trait.
     */
    val identify: com.google.home.matter.standard.Identify? by
      lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      // Reading identify on both sides triggers each lazy trait lookup if it has not run yet.
      if (identify != other.identify) return false
      return true
    }

    override fun hashCode(): Int {
      return identify.hashCode() + 1
    }

    override fun toString(): String {
      return "StandardTraits(identify=${identify},)"
    }
  }
}

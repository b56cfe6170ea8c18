/*
 * Models a Matter pressure sensor device type. The companion doubles as the factory that `factory`
 * returns, and StandardTraits looks up the identify and pressure measurement traits lazily.
 * Equality, hashing and toString all read through StandardTraits, so they can trigger those
 * lookups.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** A device with a pressure sensor. */
class PressureSensorDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * The companion is both the factory object and the type's static identity, and its toString
   * names the type, not an instance.
   */
  companion object : DeviceTypeFactory<PressureSensorDevice>(PressureSensorDeviceTypeFactory) {
    const val TYPE_ID = "home.matter.0000.types.0305"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.standard.type.PressureSensorDevice"
  }

  override val factory: DeviceTypeFactory<PressureSensorDevice> = PressureSensorDevice
  override fun equals(other: Any?): Boolean {
    // The superclass check runs before the identity shortcut, so it decides first; after it
    // passes, standard traits and metadata must both match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is PressureSensorDevice) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false

    return true
  }
  override fun hashCode(): Int {
    // Metadata is left out, which still agrees with equals, because equal devices always have
    // equal standard traits.
    return standardTraits.hashCode() + 1
  }

  override fun toString(): String =
    buildString {
        append("PressureSensorDevice(")
        append("metadata=${metadata},")
        append("standardTraits=StandardTraits(")
        append("identify=${standardTraits.identify},")
        append("pressureMeasurement=${standardTraits.pressureMeasurement},")
        append("),")
        append(")")
      }
      .toString()

  /** A set of traits commonly found on [PressureSensorDevice]. */
  class StandardTraits(traitProvider: TraitProvider) {
    // The provider is asked once per trait, on first read, and a missing trait stays null.
    val identify: Identify? by lazy { traitProvider.trait(Identify) }
    val pressureMeasurement: PressureMeasurement? by lazy {
      traitProvider.trait(PressureMeasurement)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.identify != other.identify) return false
      if (this.pressureMeasurement != other.pressureMeasurement) return false

      return true
    }
    override fun hashCode(): Int {
      // A null trait counts as 0, so with both traits absent the hash is 1.
      var result = (identify?.hashCode() ?: 0) + 1
      result = result + (pressureMeasurement?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String =
      buildString {
          append("StandardTraits(")
          append("identify=${identify},")
          append("pressureMeasurement=${pressureMeasurement},")
          append(")")
        }
        .toString()
  }
}

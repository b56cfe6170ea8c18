/*
 * Wraps a device's metadata and its trait, event and parts providers as the Matter electrical
 * sensor type, exposing three optional measurement traits through StandardTraits. Each trait is
 * resolved lazily from the TraitProvider. Device equality first defers to DeviceType's equality,
 * then compares the StandardTraits values trait by trait. The companion object is this type's
 * factory, and it passes ElectricalSensorDeviceFactory to its superclass.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type ElectricalSensor (0510): its standard traits. */
public class ElectricalSensorDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: ElectricalSensorDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the same companion object as its factory.
   */
  override val factory: DeviceTypeFactory<ElectricalSensorDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val powerTopology: PowerTopology? by lazy { traitProvider.trait(PowerTopology) }

    public val electricalPowerMeasurement: ElectricalPowerMeasurement? by lazy { traitProvider.trait(ElectricalPowerMeasurement) }

    public val electricalEnergyMeasurement: ElectricalEnergyMeasurement? by lazy { traitProvider.trait(ElectricalEnergyMeasurement) }

    /**
     * Each comparison reads a lazy property, so calling equals runs trait lookups on both objects;
     * two instances whose traits are all missing compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      powerTopology != other.powerTopology -> false
      electricalPowerMeasurement != other.electricalPowerMeasurement -> false
      electricalEnergyMeasurement != other.electricalEnergyMeasurement -> false
      else -> true
    }

    /**
     * Missing traits count as 0, so an instance with no traits hashes to 1; the sum uses the same
     * three fields that equals compares.
     */
    override fun hashCode(): Int = 1 + (powerTopology?.hashCode() ?: 0) + (electricalPowerMeasurement?.hashCode() ?: 0) + (electricalEnergyMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(powerTopology=$powerTopology,electricalPowerMeasurement=$electricalPowerMeasurement,electricalEnergyMeasurement=$electricalEnergyMeasurement,)"
  }

  override fun equals(other: Any?): Boolean = when {
    // The superclass check runs before the identity check, so even this === other returns true
    // only if DeviceType.equals does.
    !super.equals(other) -> false
    this === other -> true
    other !is ElectricalSensorDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Only standardTraits feeds the hash, so equal devices, which must have equal standardTraits,
   * always get equal hashes.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "ElectricalSensorDevice(metadata=$metadata,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<ElectricalSensorDevice>(ElectricalSensorDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0510"

    public const val IS_UTILITY_TYPE: Boolean = true

    override fun toString(): String = "matter.standard.type.ElectricalSensorDevice"
  }
}

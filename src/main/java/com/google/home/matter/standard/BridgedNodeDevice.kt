/*
 * Wraps a device of the BridgedNode type: the constructor hands metadata and the trait, event and
 * parts providers to DeviceType, and keeps a StandardTraits holder whose five trait properties
 * resolve through a TraitProvider of their own. The device's equality and hashing rest on
 * DeviceType's equals and on the StandardTraits comparison, which reads every trait.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type BridgedNode (0013): its standard traits. */
public class BridgedNodeDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: BridgedNodeDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * The companion object is also the factory, so every instance reports the same
   * DeviceTypeFactory.
   */
  override val factory: DeviceTypeFactory<BridgedNodeDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val bridgedDeviceBasicInformation: BridgedDeviceBasicInformation? by lazy { traitProvider.trait(BridgedDeviceBasicInformation) }

    public val powerSourceConfiguration: PowerSourceConfiguration? by lazy { traitProvider.trait(PowerSourceConfiguration) }

    public val powerSource: PowerSource? by lazy { traitProvider.trait(PowerSource) }

    public val administratorCommissioning: AdministratorCommissioning? by lazy { traitProvider.trait(AdministratorCommissioning) }

    public val ecosystemInformation: EcosystemInformation? by lazy { traitProvider.trait(EcosystemInformation) }

    /**
     * Comparing two holders reads all five lazy properties on both sides, so equals starts a
     * lookup for any trait not yet read. Two holders that both lack a trait compare equal on that
     * slot, since both values are null.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      bridgedDeviceBasicInformation != other.bridgedDeviceBasicInformation -> false
      powerSourceConfiguration != other.powerSourceConfiguration -> false
      powerSource != other.powerSource -> false
      administratorCommissioning != other.administratorCommissioning -> false
      ecosystemInformation != other.ecosystemInformation -> false
      else -> true
    }

    /**
     * Adds one to the sum of the trait hashes, with null counting as zero, so a holder with no
     * traits hashes to 1. The sum does not record which slot a hash came from, and that is enough
     * because equals compares slot by slot.
     */
    override fun hashCode(): Int = 1 + (bridgedDeviceBasicInformation?.hashCode() ?: 0) + (powerSourceConfiguration?.hashCode() ?: 0) + (powerSource?.hashCode() ?: 0) + (administratorCommissioning?.hashCode() ?: 0) + (ecosystemInformation?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(bridgedDeviceBasicInformation=$bridgedDeviceBasicInformation,powerSourceConfiguration=$powerSourceConfiguration,powerSource=$powerSource,administratorCommissioning=$administratorCommissioning,ecosystemInformation=$ecosystemInformation,)"
  }

  override fun equals(other: Any?): Boolean = when {
    // DeviceType's equals is asked first, so its answer gates the identity and trait checks that
    // follow.
    !super.equals(other) -> false
    this === other -> true
    other !is BridgedNodeDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Only standardTraits feeds the hash, which stays consistent with equals because equals also
   * requires equal standardTraits.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "BridgedNodeDevice(metadata=$metadata,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<BridgedNodeDevice>(BridgedNodeDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0013"

    public const val IS_UTILITY_TYPE: Boolean = true

    override fun toString(): String = "matter.standard.type.BridgedNodeDevice"
  }
}

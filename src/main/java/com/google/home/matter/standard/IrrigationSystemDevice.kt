/*
 * Models an irrigation system device type with three optional standard traits, each looked up in a
 * TraitProvider on first read and then cached. The companion object acts as the DeviceTypeFactory,
 * delegating to IrrigationSystemDeviceFactory, and carries the type id and display name. Equality
 * first needs super.equals, then matching trait holders and metadata; hashCode comes only from the
 * trait holder.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class IrrigationSystemDevice(

  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,

  val standardTraits: StandardTraits,
  ) : DeviceType(
  traitProvider, eventProvider, partsProvider
) {

  override val factory: DeviceTypeFactory<IrrigationSystemDevice> = IrrigationSystemDevice

  /**
   * Parsed as identity, or else equal trait holders and equal metadata, and super.equals must hold
   * first.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && when (other) {
  is IrrigationSystemDevice -> this === other
      || standardTraits == other.standardTraits
      && other.metadata == metadata

  else -> false
  }

  override fun hashCode(): Int =
    standardTraits.hashCode() + 1

  override fun toString(): String =
    buildString {
      append("IrrigationSystemDevice(")
      append("metadata=$metadata")
      append(",")
      // Interpolating all three traits runs their lazy lookups, so toString can query the
      // TraitProvider.
      append("standardTraits=StandardTraits(identify=${standardTraits.identify},operationalState=${standardTraits.operationalState},flowMeasurement=${standardTraits.flowMeasurement},)")
      append(",")
      append(")")
    }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {

    /**
     * Each lazy block runs once, on first access; a null result means the trait is absent, and
     * that null is cached like any other value.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    val flowMeasurement: FlowMeasurement? by lazy { traitProvider.trait(FlowMeasurement) }

    /**
     * Comparing traits reads the lazy properties on both sides, so equality can trigger trait
     * lookups; && stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean =
      when (other) {
        is StandardTraits -> this === other
          || identify == other.identify
          && operationalState == other.operationalState
          && flowMeasurement == other.flowMeasurement

        else -> false
      }

    /**
     * Absent traits add 0; for example, with only identify present and hashing to 5, the result is
     * 5 + 0 + 0 + 1 = 6.
     */
    override fun hashCode(): Int =
      (identify?.hashCode() ?: 0) +
      (operationalState?.hashCode() ?: 0) +
      (flowMeasurement?.hashCode() ?: 0) +
      1

    override fun toString(): String =
      buildString {
        append("StandardTraits(")
        append("identify=$identify")
        append(",")
        append("operationalState=$operationalState")
        append(",")
        append("flowMeasurement=$flowMeasurement")
        append(",")
        append(")")
      }

  }

  companion object : DeviceTypeFactory<IrrigationSystemDevice>(
    IrrigationSystemDeviceFactory
  ) {

    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.standard.type.IrrigationSystemDevice"

    const val TYPE_ID = "home.matter.0000.types.0040"

  }

}

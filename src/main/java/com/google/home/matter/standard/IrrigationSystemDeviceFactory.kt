/*
 * Declares a Matter device type with its Id, a false flag and three traits, and creates an
 * IrrigationSystemDevice. createType asks the trait provider for metadata of Identify,
 * OperationalState and FlowMeasurement and turns the non-null results into device metadata. It
 * then hands the providers, plus a standard trait view, to the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object IrrigationSystemDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.0000.types.0040"),
        false,
        listOf(Identify, OperationalState, FlowMeasurement),
    ) {
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts
  ): IrrigationSystemDevice {
    // If FlowMeasurement metadata is null, the list holds two entries, Identify then
    // OperationalState, keeping the declared order.
    val traitsMetadata =
        listOfNotNull(
            traitProvider.metadata(Identify),
            traitProvider.metadata(OperationalState),
            traitProvider.metadata(FlowMeasurement),
        )
    val standardTraits = IrrigationSystemDevice.StandardTraits(traitProvider)

    return IrrigationSystemDevice(
        metadataBuilder(traitsMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        standardTraits
    )
  }
}

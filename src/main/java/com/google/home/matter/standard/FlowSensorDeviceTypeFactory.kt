/*
 * Registers the flow sensor device type and builds flow sensor devices from the given providers.
 * The base constructor lists Identify and FlowMeasurement as the type's traits. createType
 * delegates to createFlowSensorDevice, which builds the device's metadata from whichever of those
 * traits the provider has.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object FlowSensorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0306"),
    isUtilityType = false,
    traits = listOf(Identify.Companion, FlowMeasurement.Companion)
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createFlowSensorDevice(metadataBuilder, traitProvider, eventProvider = eventProvider, partsProvider)

  /**
   * JvmStatic lets Java callers use this directly, and it returns the concrete flow sensor device
   * instead of the DeviceType from createType.
   */
  @JvmStatic
  fun createFlowSensorDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): FlowSensorDevice {
    // Missing trait metadata is dropped by listOfNotNull, so a provider with only FlowMeasurement
    // gives a one-entry list. The standard trait view wraps the same provider.
    return FlowSensorDevice(
      // Metadata (such as Traits)
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(FlowMeasurement),
        )
      ),
      // Traits
      traitProvider,
      // Events
      eventProvider,
      // Parts
      partsProvider,
      standardTraits = FlowSensorDevice.StandardTraits(traitProvider)
    )
  }
}

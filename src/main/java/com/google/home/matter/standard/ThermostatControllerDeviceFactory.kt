/*
 * Creates ThermostatControllerDevice objects for its Matter device type id, with no declared
 * traits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * traits is empty, which is why createType queries no trait metadata.
 */
internal object ThermostatControllerDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.0000.types.030a"),
        isUtilityType = false,
        traits = emptyList(),
    ) {

  /**
   * metadataBuilder always gets an empty list, and the three providers go straight to the device
   * with no trait wrapper objects.
   */
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): ThermostatControllerDevice =
      ThermostatControllerDevice(
          metadata = metadataBuilder(emptyList()),
          traitProvider = traitProvider,
          eventProvider = eventProvider,
          partsProvider = partsProvider,
      )
}

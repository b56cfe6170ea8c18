/*
 * Declares the meter reference point device type to MatterDeviceTypeFactory with Identify as its
 * listed trait, and builds MeterReferencePointDevice instances. createType delegates to
 * createMeterReferencePointDevice, which collects the Identify metadata, turns it into device
 * metadata through the caller's function, and wraps the trait, event and parts providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

// A factory for MeterReferencePointDevice.
internal object MeterReferencePointDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0512"),
    false,
    listOf(Identify),
  ) {

  @JvmStatic
  fun createMeterReferencePointDevice(
    createMetadata: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): MeterReferencePointDevice {
    // listOfNotNull drops a null metadata result, so a provider without Identify gives an empty
    // list instead of one holding null.
    val traits = listOfNotNull(traitProvider.metadata(Identify))
    return MeterReferencePointDevice(
      createMetadata(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      MeterReferencePointDevice.StandardTraits(traitProvider),
    )
  }

  /**
   * Parameters map in order: context is the metadata builder, provider the trait source.
   */
  public override fun createType(
    context: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createMeterReferencePointDevice(context, provider, events, parts)
}

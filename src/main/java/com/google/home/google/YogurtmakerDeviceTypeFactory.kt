/*
 * Builds yogurt maker device objects for one Matter type id with five traits. OnOff and
 * OperationalState come from matter.standard, while Cook, Timer and ExtendedOperationalState come
 * from this package. createType delegates to createYogurtmakerDevice, which asks the provider for
 * each trait's metadata, lets the caller's metadataBuilder turn the non-null entries into device
 * metadata, and builds the device from that metadata, the providers and two trait holders.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

@OptIn(CanIssueEvent::class, RequiresTrait::class, SupportedTrait::class)
internal object YogurtmakerDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0150"),
    isUtilityType = false,
    traits =
      listOf(OnOff, Cook, Timer, OperationalState, ExtendedOperationalState),
  ) {
  fun createYogurtmakerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleYogurtmakerDevice {
    // Null metadata is dropped and the remaining entries keep this order. If only OnOff and Timer
    // return metadata, the builder receives exactly those two, OnOff first.
    val metadata =
      listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(Cook),
          traitProvider.metadata(Timer),
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
        )
        .let(metadataBuilder)

    // The device and both trait holders share one traitProvider, so they all see the same trait
    // data.
    return GoogleYogurtmakerDevice(
      metadata = metadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleYogurtmakerDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleYogurtmakerDevice.StandardTraits(traitProvider),
    )
  }

  /**
   * Overrides the factory hook. It performs no work beyond forwarding and returns the device typed
   * as DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createYogurtmakerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

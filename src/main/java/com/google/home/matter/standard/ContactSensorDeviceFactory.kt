/*
 * Produces ContactSensorDevice instances for a fixed type id that lists Identify, BooleanState and
 * BooleanStateConfiguration. createType, the base factory's hook, forwards to the @JvmStatic
 * createDevice, which builds the metadata and wraps the provider in StandardTraits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object ContactSensorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0015"),
    false,
    listOf(Identify, BooleanState, BooleanStateConfiguration),
  ) {

  /**
   * Metadata entries follow the order Identify, BooleanState, BooleanStateConfiguration, with
   * nulls dropped. For example, if only BooleanState has metadata, metadataBuilder receives a
   * one-element list.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ContactSensorDevice =
    ContactSensorDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(BooleanState),
          traitProvider.metadata(BooleanStateConfiguration),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      ContactSensorDevice.StandardTraits(traitProvider),
    )

  /**
   * Delegates to createDevice so that both entry points build identical devices.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ContactSensorDevice =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

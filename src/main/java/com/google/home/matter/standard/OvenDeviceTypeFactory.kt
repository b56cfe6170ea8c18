/*
 * Builds OvenDevice objects for one fixed Matter device type id and names Identify in the list
 * given to the base factory. The generic createType override forwards to createOvenDevice in the
 * companion. That method collects whatever Identify metadata the provider has, wraps the provider
 * in OvenDevice.StandardTraits, and passes both to the OvenDevice constructor along with the event
 * and parts providers.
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
 * The private constructor leaves the companion's instance as the only object of this class.
 */
internal class OvenDeviceTypeFactory private constructor() :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.007b"),
    false,
    listOf(Identify),
  ) {
  companion object {
    val instance = OvenDeviceTypeFactory()

    /** Creates a new OvenDevice. */
    fun createOvenDevice(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
    ): OvenDevice {
      // listOfNotNull drops Identify when the provider returns null metadata for it, so
      // metadataBuilder then receives an empty list.
      val additionalTraits =
        listOfNotNull(
          traitProvider.metadata(Identify),
        )
      val standardTraits = OvenDevice.StandardTraits(traitProvider)
      return OvenDevice(
        metadata = metadataBuilder(additionalTraits),
        traitProvider = traitProvider,
        eventProvider = eventProvider,
        partsProvider = partsProvider,
        standardTraits = standardTraits,
      )
    }
  }

  /**
   * Forwards every argument unchanged, so the generic path and direct callers build identical
   * devices.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createOvenDevice(
      metadataBuilder = metadataBuilder,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}

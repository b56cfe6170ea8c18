package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Factory for creating instances of [MountedOnOffControlDevice]. Defines the traits to
 * be derived from the device cluster and constructs the [MountedOnOffControlDevice] type with
 * its standard traits.
 */
internal object MountedOnOffControlDeviceFactory : MatterDeviceTypeFactory(
    Id("home.matter.0000.types.010f"),
    isUtilityType = false,
    traits = listOf(Identify, OnOff, LevelControl),
) {

  // Builds the device from the metadata of the traits the provider supports.
  private fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): MountedOnOffControlDevice =
      MountedOnOffControlDevice(
          metadataBuilder(
              listOfNotNull(
                  traitProvider.metadata(Identify),
                  traitProvider.metadata(OnOff),
                  traitProvider.metadata(LevelControl),
              )
          ),
          traitProvider,
          eventProvider,
          partsProvider,
          MountedOnOffControlDevice.StandardTraits(
              traitProvider,
          ),
      )

  /**
   * The trait set and build steps match the dimmable load factory exactly; only the type id
   * differs. Metadata is built only from traits the provider reports, dropping nulls, so a missing
   * LevelControl leaves just Identify and OnOff in the list.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ) = create(function, provider, events, parts)
}

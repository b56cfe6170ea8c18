package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Factory for creating instances of [MountedDimmableLoadControlDevice]. Defines the traits to
 * be derived from the device cluster and constructs the [MountedDimmableLoadControlDevice] type with
 * its standard traits.
 */
internal object MountedDimmableLoadControlDeviceFactory : MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0110"),
    isUtilityType = false,
    traits = listOf(Identify, OnOff, LevelControl),
) {

  // Builds the device from the metadata of the traits the provider supports.
  private fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): MountedDimmableLoadControlDevice =
      MountedDimmableLoadControlDevice(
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
          MountedDimmableLoadControlDevice.StandardTraits(
              traitProvider,
          ),
      )

  /**
   * The list holds only traits whose metadata the provider returns; listOfNotNull drops the rest,
   * so a device lacking LevelControl still builds with Identify and OnOff metadata. The order
   * stays Identify, OnOff, LevelControl. StandardTraits gets the same provider, so trait lookups
   * and metadata come from one source.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ) = create(function, provider, events, parts)
}

/*
 * Builds window device objects for one Matter type id whose traits, LockUnlock and OpenClose, both
 * come from this package rather than from matter.standard. createType forwards to
 * createWindowDevice, which collects those traits' metadata, converts it through metadataBuilder
 * and returns a GoogleWindowDevice.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

@OptIn(CanIssueEvent::class, RequiresTrait::class, SupportedTrait::class)
internal object WindowDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.014e"),
    isUtilityType = false,
    traits = listOf(LockUnlock, OpenClose),
  ) {
  fun createWindowDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWindowDevice {
    // If neither trait has metadata, listOfNotNull yields an empty list and metadataBuilder is
    // still called with it.
    val metadata =
      listOfNotNull(
          traitProvider.metadata(LockUnlock),
          traitProvider.metadata(OpenClose),
        )
        .let(metadataBuilder)

    // Only a googleTraits holder is supplied here. No standardTraits argument is passed.
    return GoogleWindowDevice(
      metadata = metadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleWindowDevice.GoogleTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createWindowDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleRoutineDevice] instances. */
internal object RoutineDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0138"),
    isUtilityType = false,
    traits = emptyList(),
  ) {
  /**
   * With no supported traits, metadataBuilder gets an empty list, and no trait
   * wrappers are built, unlike the other factories.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    GoogleRoutineDevice(metadataBuilder(emptyList()), traitProvider, eventProvider, partsProvider)
}

/*
 * Builds a GoogleGrillDevice with five declared traits: Cook, OnOff, Timer, OperationalState and
 * ExtendedOperationalState. createType forwards to create. create collects the provider's metadata
 * for those traits in declared order, feeds it to the caller's metadata builder, and adds Google
 * and standard trait holders over the same provider.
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

internal object GrillDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0120"),
    false,
    listOf(Cook, OnOff, Timer, OperationalState, ExtendedOperationalState),
  ) {
  @JvmStatic
  fun create(
    metadataBuilder:
      (
        List<Trait.TraitMetadata>
      ) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleGrillDevice {
    // Nulls are dropped. A grill exposing only OnOff and OperationalState gives a two-entry list
    // in that order. Keep this list aligned with the base constructor's list when adding traits.
    val traitMetadataList =
      listOfNotNull(
        traitProvider.metadata(Cook),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Timer),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )

    val googleTraits = GoogleGrillDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleGrillDevice.StandardTraits(traitProvider)
    return GoogleGrillDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Forwards to create, so both entry points return the same device.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}

/*
 * Declares an air freshener device type under a fixed Id with the OnOff, Toggles and
 * ExtendedModeSelect traits. createType asks the trait provider for each trait's metadata, turns
 * the non-null results into device metadata through the caller's builder, and returns a
 * GoogleAirFreshenerDevice holding that metadata, the providers and two trait views over the same
 * provider.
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

/** Factory for creating [GoogleAirFreshenerDevice] instances. */
internal object AirFreshenerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0101"),
    false,
    listOf(OnOff, Toggles, ExtendedModeSelect),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleAirFreshenerDevice {
    // Traits whose metadata comes back null are dropped, so a provider reporting only OnOff yields
    // a one-entry list.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Toggles),
        traitProvider.metadata(ExtendedModeSelect),
      )
    val googleTraits = GoogleAirFreshenerDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleAirFreshenerDevice.StandardTraits(traitProvider)
    return GoogleAirFreshenerDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }
}

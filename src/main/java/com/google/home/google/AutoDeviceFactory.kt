/*
 * Declares an auto device type under a fixed Id with seven traits covering locking, operational
 * state, power source, toggles and mode selection. createType gathers metadata for those traits
 * from the provider, drops traits it returns null for, and converts the rest into device metadata
 * with the caller's builder. The returned GoogleAutoDevice receives that metadata, the providers,
 * and Google and standard trait views over the same trait provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OperationalState
import com.google.home.matter.standard.PowerSource

/** Factory for creating [GoogleAutoDevice] instances. */
internal object AutoDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0102"),
    false,
    listOf(
      LockUnlock,
      OperationalState,
      ExtendedOperationalState,
      PowerSource,
      ExtendedPowerSource,
      Toggles,
      ExtendedModeSelect,
    ),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleAutoDevice {
    // Mirrors the seven-entry constructor list in order. A provider reporting only PowerSource and
    // Toggles gives a two-entry list, PowerSource first.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(LockUnlock),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
        traitProvider.metadata(PowerSource),
        traitProvider.metadata(ExtendedPowerSource),
        traitProvider.metadata(Toggles),
        traitProvider.metadata(ExtendedModeSelect),
      )
    val googleTraits = GoogleAutoDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleAutoDevice.StandardTraits(traitProvider)
    return GoogleAutoDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }
}

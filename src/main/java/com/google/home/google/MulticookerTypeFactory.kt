/*
 * Describes the multicooker device type for the Matter layer, with its type id and five traits,
 * and builds GoogleMulticookerDevice objects. Callers going through the generic factory use
 * createType, which only forwards to createDevice. That method turns the available trait metadata
 * into device metadata and gives one trait provider to the device and to both of its trait groups.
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

internal object MulticookerTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.012c"),
    isUtilityType = false,
    traits =
      listOf(
        OnOff,
        Cook,
        Timer,
        OperationalState,
        ExtendedOperationalState,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleMulticookerDevice {
    // listOfNotNull keeps the declared order but drops traits with no metadata. If only Timer is
    // missing, the builder sees four entries.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Cook),
        traitProvider.metadata(Timer),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    // Both groups are built on the same provider that is passed to the device.
    val googleTraits = GoogleMulticookerDevice.GoogleTraits(traitProvider = traitProvider)
    val standardTraits = GoogleMulticookerDevice.StandardTraits(traitProvider = traitProvider)
    return GoogleMulticookerDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Returns the concrete device typed as DeviceType.
   */
  override fun createType(
    metadataConfigurator: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partProvider: HasParts,
  ): DeviceType =
    createDevice(
      metadataBuilder = metadataConfigurator,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partProvider,
    )
}

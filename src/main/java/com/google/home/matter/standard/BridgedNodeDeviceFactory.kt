/*
 * Declares the bridged-node device type with a fixed id as a utility type carrying five traits,
 * and builds BridgedNodeDevice instances from providers the caller supplies. createType only
 * delegates to createDevice. createDevice asks the trait provider for each listed trait's
 * metadata, skips traits it has none for, and feeds the rest to the metadata builder. It then
 * wraps all the providers together with a StandardTraits view.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A Matter [DeviceTypeFactory] for creating [BridgedNodeDevice]s. */
internal object BridgedNodeDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0013"),
    isUtilityType = true,
    traits =
      listOf(
        BridgedDeviceBasicInformation,
        PowerSourceConfiguration,
        PowerSource,
        AdministratorCommissioning,
        EcosystemInformation,
      ),
  ) {
  /**
   * Returns the general DeviceType to satisfy the shared factory contract; code that needs the
   * concrete BridgedNodeDevice can call createDevice directly.
   */
  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)

  /** Creates a [BridgedNodeDevice]. */
  fun createDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): BridgedNodeDevice {
    // This list is needed to construct the device's metadata.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(BridgedDeviceBasicInformation),
        traitProvider.metadata(PowerSourceConfiguration),
        traitProvider.metadata(PowerSource),
        traitProvider.metadata(AdministratorCommissioning),
        traitProvider.metadata(EcosystemInformation),
      )
    // StandardTraits is built over the same traitProvider, so typed trait access and the metadata
    // above come from one source.
    return BridgedNodeDevice(
      metadata = metadataBuilder(traitMetadata),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      BridgedNodeDevice.StandardTraits(traitProvider),
    )
  }
}

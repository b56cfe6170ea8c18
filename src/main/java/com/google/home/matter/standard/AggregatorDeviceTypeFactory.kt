/*
 * Defines the aggregator device type by Id and a list of three traits, and builds AggregatorDevice
 * objects from a trait provider and event and parts providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Generated factory for AggregatorDevice. */
internal object AggregatorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.000e"),
    false,
    listOf(
      Identify,
      Actions,
      CommissionerControl,
    ),
  ) {
  /**
   * Asks the provider for each trait's metadata in list order, drops null results and hands the
   * rest to metadataBuilder, so with only Identify present the builder gets a one-element list.
   */
  @JvmStatic
  fun createAggregatorDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) = AggregatorDevice(
    metadataBuilder(
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(Actions),
        traitProvider.metadata(CommissionerControl),
      )
    ),
    traitProvider,
    eventProvider,
    partsProvider,
    AggregatorDevice.StandardTraits(traitProvider),
  )

  /**
   * Delegates so the generic DeviceType path and the static entry point build the same object.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createAggregatorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

/*
 * Builds a ClosurePanelDevice from the trait, event and parts providers, under a fixed type id
 * whose only listed trait is ClosureDimension. createType, the base factory's hook, forwards to
 * createDevice, which collects trait metadata, passes it to metadataBuilder and wraps the same
 * traitProvider in StandardTraits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * A factory for creating instances of [ClosurePanelDevice].
 *
 * See [ClosurePanelDevice] for more details.
 */
internal object ClosurePanelDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0231"),
    false,
    listOf(ClosureDimension),
  ) {

  /**
   * Only ClosureDimension metadata is requested, and listOfNotNull drops a null result, so
   * metadataBuilder may receive an empty list.
   */
  @JvmStatic
  public fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ClosurePanelDevice =
    ClosurePanelDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(ClosureDimension),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      ClosurePanelDevice.StandardTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ClosurePanelDevice = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

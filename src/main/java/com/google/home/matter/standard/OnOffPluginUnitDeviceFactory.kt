/*
 * Builds OnOffPluginUnitDevice objects for the declared device type id, covering Identify, OnOff
 * and LevelControl. createDevice requests metadata for those three in the same order as the
 * factory list and drops null results. The caller's metadataBuilder converts the filtered list
 * into device metadata. The provider, wrapped in StandardTraits, is handed to the device with the
 * event and parts providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the OnOffPluginUnit device */
internal object OnOffPluginUnitDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.010a"),
    false,
    listOf(Identify.Companion, OnOff.Companion, LevelControl.Companion),
  ) {
  /** Creates a OnOffPluginUnitDevice */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): OnOffPluginUnitDevice {

    // populate traits list
    val traits =
        listOfNotNull(
            traitProvider.metadata(Identify.Companion),
            traitProvider.metadata(OnOff.Companion),
            traitProvider.metadata(LevelControl.Companion),
        )

    // build the StandardTraits
    val standardTraits = OnOffPluginUnitDevice.StandardTraits(traitProvider)

    // If the provider has only OnOff, for example, metadataBuilder receives a one-entry list and
    // the device is still built.
    return OnOffPluginUnitDevice(
        metadataBuilder(traits),
        traitProvider,
        eventProvider,
        partsProvider,
        standardTraits,
    )
  }

  /**
   * Overrides the base method by delegating, so both entry points produce identical devices.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

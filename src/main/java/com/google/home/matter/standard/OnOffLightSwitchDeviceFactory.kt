/*
 * Builds OnOffLightSwitchDevice objects for the declared device type id, whose only declared trait
 * is Identify. createDevice asks the provider for Identify metadata. The resulting list holds one
 * entry, or none when the provider returns null. The caller's metadataBuilder turns that list into
 * device metadata, and the provider is wrapped in StandardTraits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the OnOffLightSwitch device */
internal object OnOffLightSwitchDeviceFactory  :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0103"),
    false,
    listOf(
Identify.Companion, ),
  ) {
  /** Creates a OnOffLightSwitchDevice */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): OnOffLightSwitchDevice{

  // populate traits list
  val traits =
      listOfNotNull(
          traitProvider.metadata(Identify.Companion),
      )

    // build the StandardTraits
    val standardTraits = OnOffLightSwitchDevice.StandardTraits(traitProvider)

    // An empty traits list still yields a device; metadataBuilder decides what metadata that
    // means.
    return OnOffLightSwitchDevice(
      metadataBuilder(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
      )
  }

  /**
   * Delegates to createDevice so the base factory API returns the same device.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)

}

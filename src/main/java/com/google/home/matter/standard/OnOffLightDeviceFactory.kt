/*
 * Builds OnOffLightDevice objects for the declared device type id, covering Identify, OnOff,
 * LevelControl and LightEffects. createDevice gathers non-null metadata for those four in order
 * and turns the list into device metadata through the caller's builder. This factory differs from
 * the others by building two trait wrappers from the same provider. GoogleTraits relates to the
 * LightEffects trait imported from the google package, and StandardTraits handles the rest.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.LightEffects
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the OnOffLight device */
internal object OnOffLightDeviceFactory  :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0100"),
    false,
    listOf(
Identify.Companion, OnOff.Companion, LevelControl.Companion, LightEffects.Companion, ),
  ) {
  /** Creates a OnOffLightDevice */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): OnOffLightDevice{

  // populate traits list
  val traits =
      listOfNotNull(
          traitProvider.metadata(Identify.Companion),
          traitProvider.metadata(OnOff.Companion),
          traitProvider.metadata(LevelControl.Companion),
          traitProvider.metadata(LightEffects.Companion),
      )

    // build the GoogleTraits
    val googleTraits = OnOffLightDevice.GoogleTraits(traitProvider)
    // build the StandardTraits
    val standardTraits = OnOffLightDevice.StandardTraits(traitProvider)

    // GoogleTraits is passed before StandardTraits, matching the OnOffLightDevice constructor's
    // parameter order.
    return OnOffLightDevice(
      metadataBuilder(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
      )
  }

  /**
   * Lets base-type callers obtain the same OnOffLightDevice as createDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)

}

/*
 * Builds a CooktopDevice for type id home.matter.0000.types.0078, mixing the standard traits OnOff
 * and Identify with the com.google.home.google traits Cook and Timer. createCooktopDevice collects
 * metadata for the traits that are present and hands it to the caller's builder. It then attaches
 * separate Google and standard trait groups, both built on the same provider. createType forwards
 * to it positionally.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.Cook
import com.google.home.google.Timer
import com.google.home.matter.MatterDeviceTypeFactory

@Suppress("UNCHECKED_CAST")
internal object CooktopDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0078"),
    false,
    listOf(OnOff, Identify, Cook, Timer),
  ) {

  fun createCooktopDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): CooktopDevice {
    // Missing traits are dropped, so a cooktop exposing only OnOff and Timer gives the builder
    // metadata for OnOff then Timer.
    val traitMetadataList: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Identify),
        traitProvider.metadata(Cook),
        traitProvider.metadata(Timer),
      )

    val googleTraits = CooktopDevice.GoogleTraits(traitProvider)
    val standardTraits = CooktopDevice.StandardTraits(traitProvider)

    return CooktopDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Parameter order must match createCooktopDevice because the arguments are passed positionally.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createCooktopDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

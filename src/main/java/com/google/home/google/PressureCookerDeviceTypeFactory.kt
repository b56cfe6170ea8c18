/*
 * Defines the pressure cooker device type with the OnOff, Cook and Timer traits and builds
 * GooglePressureCookerDevice objects. createType forwards to createDevice, which gathers metadata
 * for those three traits and converts it into device metadata through the caller's builder. It
 * creates both a Google and a standard trait group from the same trait provider the device
 * receives.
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

internal object PressureCookerDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0133"),
    isUtilityType = false,
    traits =
      listOf(
        OnOff,
        Cook,
        Timer,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GooglePressureCookerDevice {
    // Entries keep the declared order with nulls dropped. A provider lacking Cook gives OnOff then
    // Timer.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Cook),
        traitProvider.metadata(Timer),
      )
    val googleTraits = GooglePressureCookerDevice.GoogleTraits(traitProvider = traitProvider)
    val standardTraits = GooglePressureCookerDevice.StandardTraits(traitProvider = traitProvider)
    return GooglePressureCookerDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Satisfies the base factory's signature and returns the concrete device as DeviceType.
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

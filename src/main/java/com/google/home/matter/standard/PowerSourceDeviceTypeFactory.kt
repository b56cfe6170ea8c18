/*
 * Builds PowerSourceDevice objects for the type id given to the MatterDeviceTypeFactory base,
 * together with a boolean flag and the PowerSource and ExtendedPowerSource trait factories. The
 * overridden createType only delegates to createPowerSourceDevice. That method collects metadata
 * for both traits, wraps one trait provider in both a Google and a standard trait group, and then
 * hands everything to the device constructor, including the device metadata built by the caller's
 * lambda.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.google.ExtendedPowerSource
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory that creates the device type [PowerSourceDevice]. */
internal object PowerSourceDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0011"),
    true,
    /* traitFactories = */ listOf(PowerSource, ExtendedPowerSource),
  ) {

  /** Creates a [PowerSourceDevice] from a metadata creator lambda, a [TraitProvider] instance. */
  @JvmStatic
  fun createPowerSourceDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): PowerSourceDevice {
    // listOfNotNull drops any trait whose metadata call returns null, so the list holds zero to
    // two entries in PowerSource-then-ExtendedPowerSource order; for example, it has one entry if
    // ExtendedPowerSource yields null.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(PowerSource),
        traitProvider.metadata(ExtendedPowerSource),
      )
    // Both trait groups wrap the same provider, so they read from one shared source of traits.
    val googleTraits = PowerSourceDevice.GoogleTraits(traitProvider)
    val standardTraits = PowerSourceDevice.StandardTraits(traitProvider)

    // The metadata lambda runs exactly once per device, on the filtered list.
    return PowerSourceDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  override fun createType(
    createDeviceTypeMetadata: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): PowerSourceDevice {
    return createPowerSourceDevice(
      createDeviceTypeMetadata,
      traitProvider,
      eventProvider,
      partsProvider,
    )
  }
}

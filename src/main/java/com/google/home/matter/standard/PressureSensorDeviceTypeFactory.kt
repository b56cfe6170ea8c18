/*
 * Builds PressureSensorDevice objects for the type id passed to the MatterDeviceTypeFactory base,
 * with the flag set to false and the Identify and PressureMeasurement trait factories. createType
 * forwards to createPressureSensorDevice. That method gathers metadata for the two traits, wraps
 * the trait provider in a standard trait group and constructs the device. Unlike the power-source
 * factory, it builds no Google trait group.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory that creates the device type [PressureSensorDevice]. */
internal object PressureSensorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0305"),
    false,
    /* traitFactories = */ listOf(Identify, PressureMeasurement),
  ) {

  /** Creates a [PressureSensorDevice] from a metadata creator lambda, a [TraitProvider] instance. */
  @JvmStatic
  fun createPressureSensorDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): PressureSensorDevice {
    // listOfNotNull skips a trait whose metadata is null, so the list has zero to two entries in
    // Identify-then-PressureMeasurement order before it reaches metadataBuilder.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(PressureMeasurement),
      )
    // This is the only trait group created; the device constructor takes no Google traits.
    val standardTraits = PressureSensorDevice.StandardTraits(traitProvider)

    return PressureSensorDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
    )
  }

  override fun createType(
    createDeviceTypeMetadata: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): PressureSensorDevice {
    return createPressureSensorDevice(
      createDeviceTypeMetadata,
      traitProvider,
      eventProvider,
      partsProvider,
    )
  }
}

/*
 * Builds OccupancySensorDevice objects for the device type id declared to MatterDeviceTypeFactory.
 * The factory declares Identify, OccupancySensing and BooleanStateConfiguration. createDevice
 * collects the provider's metadata for those three in order and skips any that come back null. The
 * surviving list goes through the caller's metadataBuilder, and the provider is wrapped in
 * StandardTraits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the OccupancySensor device */
internal object OccupancySensorDeviceFactory  :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0107"),
    false,
    listOf(
Identify.Companion, OccupancySensing.Companion, BooleanStateConfiguration.Companion, ),
  ) {
  /** Creates a OccupancySensorDevice */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): OccupancySensorDevice{

  // populate traits list
  val traits =
      listOfNotNull(
          traitProvider.metadata(Identify.Companion),
          traitProvider.metadata(OccupancySensing.Companion),
          traitProvider.metadata(BooleanStateConfiguration.Companion),
      )

    // build the StandardTraits
    val standardTraits = OccupancySensorDevice.StandardTraits(traitProvider)

    // Argument order here must match the OccupancySensorDevice constructor: metadata, then
    // providers, then StandardTraits.
    return OccupancySensorDevice(
      metadataBuilder(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
      )
  }

  /**
   * Generic entry point; it returns exactly what createDevice builds for the same arguments.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)

}

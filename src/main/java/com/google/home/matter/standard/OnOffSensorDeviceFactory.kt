/*
 * Builds OnOffSensorDevice objects for the declared device type id, with Identify as the single
 * declared trait. createDevice passes zero or one Identify metadata entry to the caller's
 * metadataBuilder. The count depends on whether the provider returns null. It then wraps the
 * provider in StandardTraits for the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the OnOffSensor device */
internal object OnOffSensorDeviceFactory  :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0850"),
    false,
    listOf(
Identify.Companion, ),
  ) {
  /** Creates a OnOffSensorDevice */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): OnOffSensorDevice{

  // populate traits list
  val traits =
      listOfNotNull(
          traitProvider.metadata(Identify.Companion),
      )

    // build the StandardTraits
    val standardTraits = OnOffSensorDevice.StandardTraits(traitProvider)

    // The device receives the providers unchanged alongside the derived metadata and
    // StandardTraits.
    return OnOffSensorDevice(
      metadataBuilder(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
      )
  }

  /**
   * Delegates so base-type callers get the same OnOffSensorDevice as createDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)

}

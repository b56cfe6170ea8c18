/*
 * Declares the mailbox device type around the single OpenClose trait and builds
 * GoogleMailboxDevice objects. createType simply forwards its four arguments to the static
 * builder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.TraitProvider
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory

internal object MailboxDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0128"),
    false,
    listOf(OpenClose),
  ) {

  @JvmStatic
  fun createMailboxDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleMailboxDevice {
    // The list holds the OpenClose metadata when the provider has it, and is empty otherwise.
    val metadata = metadataBuilder(listOfNotNull(traitProvider.metadata(OpenClose)))
    return GoogleMailboxDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleMailboxDevice.GoogleTraits(traitProvider),
    )
  }

  /**
   * The override widens the result to DeviceType; code that needs the mailbox type should call
   * createMailboxDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createMailboxDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}

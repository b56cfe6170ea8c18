package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Represents a Matter device type factory that can create devices of type Thread Border Router.
 *
 * This object is a singleton that extends [MatterDeviceTypeFactory]. It is responsible for
 * creating instances of [ThreadBorderRouterDevice] from a trait provider.
 */
internal object ThreadBorderRouterDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0091"),
    false,
    listOf(
      ThreadNetworkDiagnostics.Companion,
      ThreadBorderRouterManagement.Companion,
      ThreadNetworkDirectory.Companion,
    ),
  ) {

  /**
   * Creates a [ThreadBorderRouterDevice] instance.
   *
   * @param metadataBuilder A function that builds the device metadata.
   * @param traitProvider The trait provider for the device.
   * @param eventProvider The event provider for the device.
   * @param partsProvider The parts provider for the device.
   * @return A new [ThreadBorderRouterDevice] instance.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ThreadBorderRouterDevice {
    // listOfNotNull drops any trait the provider has no metadata for, so metadataBuilder sees only
    // supported traits. With none supported, it receives an empty list.
    val supportedTraitsMetadata: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(ThreadNetworkDiagnostics.Companion),
        traitProvider.metadata(ThreadBorderRouterManagement.Companion),
        traitProvider.metadata(ThreadNetworkDirectory.Companion),
      )

    // Built from the whole provider, not from the filtered list above.
    val standardTraits: ThreadBorderRouterDevice.StandardTraits =
      ThreadBorderRouterDevice.StandardTraits(traitProvider)
    // The same traitProvider goes into the device too, so it can reach traits beyond the metadata
    // list.
    return ThreadBorderRouterDevice(
      metadataBuilder(supportedTraitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
    )
  }
}

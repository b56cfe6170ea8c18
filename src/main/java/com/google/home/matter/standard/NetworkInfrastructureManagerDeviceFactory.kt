/*
 * Builds NetworkInfrastructureManagerDevice objects for the device type id given to
 * MatterDeviceTypeFactory, alongside four declared traits. createDevice asks the TraitProvider for
 * metadata on those same four traits. listOfNotNull drops any trait the provider returns null for
 * and keeps the rest in declared order. The caller's metadataBuilder receives that list, and the
 * provider is wrapped in StandardTraits. Both results, plus the event and parts providers, go to
 * the device constructor.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the NetworkInfrastructureManager device */
internal object NetworkInfrastructureManagerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0090"),
    false,
    listOf(
        ThreadNetworkDiagnostics.Companion, WiFiNetworkManagement.Companion, ThreadBorderRouterManagement.Companion, ThreadNetworkDirectory.Companion,
    ),
  ) {
  /** Creates a NetworkInfrastructureManagerDevice */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): NetworkInfrastructureManagerDevice{

  // populate traits list
  val traits =
      listOfNotNull(
          traitProvider.metadata(ThreadNetworkDiagnostics.Companion),
          traitProvider.metadata(WiFiNetworkManagement.Companion),
          traitProvider.metadata(ThreadBorderRouterManagement.Companion),
          traitProvider.metadata(ThreadNetworkDirectory.Companion),
      )

    // build the StandardTraits
    val standardTraits = NetworkInfrastructureManagerDevice.StandardTraits(traitProvider)

    // metadataBuilder runs once per call on the filtered list. If the provider has none of the
    // four traits, it receives an empty list.
    return NetworkInfrastructureManagerDevice(
      metadataBuilder(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
      )
  }

  /**
   * Delegates to createDevice, so callers holding only the base factory type get the same device
   * object.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)

}

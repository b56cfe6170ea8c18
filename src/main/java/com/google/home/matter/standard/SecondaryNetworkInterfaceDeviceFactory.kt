package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * [DeviceType](https://developers.home.google.com/reference/com/google/home/DeviceType) for Matter
 * Secondary Network Interface. See
 * [SecondaryNetworkInterfaceDevice](https://developers.home.google.com/matter/reference/device-types/secondary-network-interface).
 */
internal object SecondaryNetworkInterfaceDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0019"),
    isUtilityType = true,
    traits =
      listOf(NetworkCommissioning, ThreadNetworkDiagnostics, WiFiNetworkDiagnostics, EthernetNetworkDiagnostics),
  ) {

  /**
   * [DeviceType](https://developers.home.google.com/reference/com/google/home/DeviceType) for
   * Matter Secondary Network Interface. See
   * [SecondaryNetworkInterfaceDevice](https://developers.home.google.com/matter/reference/device-types/secondary-network-interface).
   *
   * @param metadataBuilder [DeviceType.Metadata] builder
   * @param traitProvider [TraitProvider] for creating [Trait]s
   * @param eventProvider [HasEvents] to provide access to incoming events (if any)
   * @param partsProvider [HasParts] to provide access to individual parts (if any)
   * @return [SecondaryNetworkInterfaceDevice]
   */
  fun createSecondaryNetworkInterfaceDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): SecondaryNetworkInterfaceDevice {
    // listOfNotNull drops any trait whose metadata comes back null. The list can therefore be
    // shorter than requiredTraits, or even empty, and metadataBuilder still gets called. The four
    // traits are listed in the same order as requiredTraits, so change both together.
    val traitMetadataSet =
      listOfNotNull(
        traitProvider.metadata(NetworkCommissioning),
        traitProvider.metadata(ThreadNetworkDiagnostics),
        traitProvider.metadata(WiFiNetworkDiagnostics),
        traitProvider.metadata(EthernetNetworkDiagnostics),
      )
    // StandardTraits is built from the same traitProvider as the metadata above, so both use one
    // source of traits.
    val standardTraits = SecondaryNetworkInterfaceDevice.StandardTraits(traitProvider)
    // metadataBuilder runs once per call, on the filtered list. Each call therefore builds fresh
    // metadata and a fresh device, and nothing is cached here.
    return SecondaryNetworkInterfaceDevice(
      metadata = metadataBuilder(traitMetadataSet),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
    )
  }

  /**
   * [DeviceType](https://developers.home.google.com/reference/com/google/home/DeviceType) for
   * Matter Secondary Network Interface. See
   * [SecondaryNetworkInterfaceDevice](https://developers.home.google.com/matter/reference/device-types/secondary-network-interface).
   *
   * @param metadataBuilder [DeviceType.Metadata] builder
   * @param traitProvider [TraitProvider] for creating [Trait]s
   * @param eventProvider [HasEvents] to provide access to incoming events (if any)
   * @param partsProvider [HasParts] to provide access to individual parts (if any)
   * @return [SecondaryNetworkInterfaceDevice]
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    createSecondaryNetworkInterfaceDevice(
      metadataBuilder = metadataBuilder,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}

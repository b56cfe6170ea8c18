/*
 * Builds an OtaRequestorDevice for a device type whose required trait list holds only
 * OtaSoftwareUpdateRequestor. createType fetches that trait's metadata and feeds it to the
 * caller's metadata builder. It then bundles the result with the three providers and a
 * StandardTraits view over the same trait provider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for the OTA Requestor device type, which requires the OTA Software Update Requestor trait. */
internal object OtaRequestorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0012"),
    true,
    listOf(OtaSoftwareUpdateRequestor),
  ) {

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): OtaRequestorDevice {
    // If the provider returns no metadata for the trait, listOfNotNull yields an empty list, so
    // the builder gets zero entries rather than a null.
    val traitMetadata =
      listOfNotNull(traitProvider.metadata(OtaSoftwareUpdateRequestor))
    val standardTraits = OtaRequestorDevice.StandardTraits(traitProvider)
    return OtaRequestorDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
    )
  }
}

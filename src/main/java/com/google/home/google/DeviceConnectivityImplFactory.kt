/*
 * Creates a DeviceConnectivityImpl from trait metadata, a MatterTraitClient and
 * DeviceConnectivityTrait attributes; the singleton acts as a function value and forwards all
 * three, unchanged and in order, to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DeviceConnectivityImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DeviceConnectivityTrait.Attributes) -> DeviceConnectivityImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DeviceConnectivityTrait.Attributes,
  ): DeviceConnectivityImpl = DeviceConnectivityImpl(metadata, client, attributes)
}

/*
 * Creates a DeviceLocationImpl from trait metadata, a MatterTraitClient and DeviceLocationTrait
 * attributes; as a function-typed singleton it forwards all three unchanged, in order, to the
 * constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DeviceLocationImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DeviceLocationTrait.Attributes) -> DeviceLocationImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DeviceLocationTrait.Attributes,
  ): DeviceLocationImpl = DeviceLocationImpl(metadata, client, attributes)
}

/*
 * Creates a DeviceLinksImpl from trait metadata, a MatterTraitClient and DeviceLinksTrait
 * attributes; as a function-typed singleton it forwards all three unchanged, in order, to the
 * constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DeviceLinksImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DeviceLinksTrait.Attributes) -> DeviceLinksImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DeviceLinksTrait.Attributes,
  ): DeviceLinksImpl = DeviceLinksImpl(metadata, client, attributes)
}

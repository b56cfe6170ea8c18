/*
 * Creates a DockImpl from trait metadata, a MatterTraitClient and DockTrait attributes; this
 * function-typed singleton hands all three unchanged to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DockImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DockTrait.Attributes) -> DockImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DockTrait.Attributes,
  ): DockImpl = DockImpl(metadata, client, attributes)
}

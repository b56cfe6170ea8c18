/*
 * Creates a ScenesManagementImpl from trait metadata, a MatterTraitClient and
 * ScenesManagementTrait attributes by forwarding them to the constructor in order, with no
 * validation of any of them.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ScenesManagementImplFactory : (Trait.TraitMetadata, MatterTraitClient, ScenesManagementTrait.Attributes) -> ScenesManagementImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ScenesManagementTrait.Attributes
  ): ScenesManagementImpl = ScenesManagementImpl(metadata, client, attributes)
}

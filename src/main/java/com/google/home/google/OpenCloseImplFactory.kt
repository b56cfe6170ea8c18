/*
 * Stateless singleton typed as Function3 that builds an OpenCloseImpl from trait metadata, a
 * Matter trait client and OpenCloseTrait attributes, forwarded unchanged.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object OpenCloseImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, OpenCloseTrait.Attributes, OpenCloseImpl> {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: OpenCloseTrait.Attributes,
  ): OpenCloseImpl = OpenCloseImpl(traitMetadata, traitClient, attributes)
}

package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Stateless singleton typed as Function3 that builds a PairableImpl from trait metadata, a Matter
 * trait client and PairableTrait attributes, forwarded unchanged.
 */
internal object PairableImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, PairableTrait.Attributes, PairableImpl> {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: PairableTrait.Attributes,
  ): PairableImpl = PairableImpl(traitMetadata, traitClient, attributes)
}

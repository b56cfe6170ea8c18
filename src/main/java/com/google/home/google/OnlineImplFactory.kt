/*
 * Stateless singleton typed as Function3 that builds an OnlineImpl from trait metadata, a Matter
 * trait client and OnlineTrait attributes, forwarded unchanged.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object OnlineImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, OnlineTrait.Attributes, OnlineImpl> {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: OnlineTrait.Attributes,
  ): OnlineImpl = OnlineImpl(traitMetadata, traitClient, attributes)
}

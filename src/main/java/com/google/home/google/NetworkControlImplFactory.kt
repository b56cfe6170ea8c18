/*
 * Creates NetworkControlImpl from trait metadata, a Matter trait client and attributes, as a
 * stateless singleton usable wherever a matching three-argument function is expected.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object NetworkControlImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, NetworkControlTrait.Attributes, NetworkControlImpl> {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: NetworkControlTrait.Attributes,
  ): NetworkControlImpl = NetworkControlImpl(traitMetadata, traitClient, attributes)
}

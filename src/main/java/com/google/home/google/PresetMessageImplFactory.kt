/*
 * Creates PresetMessageImpl from trait metadata, a Matter trait client and PresetMessageTrait
 * attributes, as a stateless singleton usable wherever a matching three-argument function is
 * expected.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object PresetMessageImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    PresetMessageTrait.Attributes,
    PresetMessageImpl,
  > {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: PresetMessageTrait.Attributes,
  ): PresetMessageImpl = PresetMessageImpl(traitMetadata, traitClient, attributes)
}

/*
 * Adapts the fixed-label implementation constructor to a three-argument function type. The factory
 * can then be passed wherever metadata, client and attributes produce an implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object FixedLabelImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, FixedLabelTrait.Attributes, FixedLabelImpl> {
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    traitAttributes: FixedLabelTrait.Attributes
  ): FixedLabelImpl = FixedLabelImpl(traitMetadata, traitClient, traitAttributes)
}

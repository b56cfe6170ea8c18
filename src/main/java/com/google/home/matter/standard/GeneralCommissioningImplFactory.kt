/*
 * Adapts the general-commissioning implementation constructor to a three-argument function type.
 * The factory can then be passed wherever metadata, client and attributes produce an
 * implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object GeneralCommissioningImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, GeneralCommissioningTrait.Attributes, GeneralCommissioningImpl> {
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    traitAttributes: GeneralCommissioningTrait.Attributes
  ): GeneralCommissioningImpl =
    GeneralCommissioningImpl(traitMetadata, traitClient, traitAttributes)
}

/*
 * Adapts the fault-injection implementation constructor to a three-argument function type. The
 * factory can then be passed wherever a creator taking metadata, client and attributes is
 * expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object FaultInjectionImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, FaultInjectionTrait.Attributes, FaultInjectionImpl> {
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    traitAttributes: FaultInjectionTrait.Attributes
  ): FaultInjectionImpl = FaultInjectionImpl(traitMetadata, traitClient, traitAttributes)
}

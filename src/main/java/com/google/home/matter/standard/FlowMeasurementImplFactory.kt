/*
 * Adapts the flow-measurement implementation constructor to a three-argument function type. The
 * factory can then be passed wherever metadata, client and attributes produce an implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object FlowMeasurementImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, FlowMeasurementTrait.Attributes, FlowMeasurementImpl> {
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    traitAttributes: FlowMeasurementTrait.Attributes
  ): FlowMeasurementImpl = FlowMeasurementImpl(traitMetadata, traitClient, traitAttributes)
}

/*
 * Adapts the formaldehyde concentration measurement implementation constructor to a three-argument
 * function type, so metadata, client and attributes can produce an implementation through a
 * generic factory.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object FormaldehydeConcentrationMeasurementImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    FormaldehydeConcentrationMeasurementTrait.Attributes,
    FormaldehydeConcentrationMeasurementImpl
  > {
  // Just forwards the three arguments, in order, to the implementation constructor.
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    traitAttributes: FormaldehydeConcentrationMeasurementTrait.Attributes
  ): FormaldehydeConcentrationMeasurementImpl =
    FormaldehydeConcentrationMeasurementImpl(traitMetadata, traitClient, traitAttributes)
}

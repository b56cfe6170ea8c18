/*
 * Creates a UnitLocalizationImpl from trait metadata, a MatterTraitClient and the trait's
 * attributes, as a three-argument function object that can be passed around.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory for [UnitLocalizationImpl]. */
internal object UnitLocalizationImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, UnitLocalizationTrait.Attributes) ->
    UnitLocalizationImpl {
  /**
   * Each call builds a new instance, and nothing is cached between calls.
   */
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: UnitLocalizationTrait.Attributes,
  ): UnitLocalizationImpl = UnitLocalizationImpl(traitMetadata, traitClient, attributes)
}

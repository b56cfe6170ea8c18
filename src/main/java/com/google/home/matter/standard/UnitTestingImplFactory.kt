/*
 * Creates a UnitTestingImpl from trait metadata, a MatterTraitClient and the trait's attributes,
 * as a three-argument function object that can be passed around.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory for [UnitTestingImpl]. */
internal object UnitTestingImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, UnitTestingTrait.Attributes) -> UnitTestingImpl {
  /**
   * Each call returns a new instance built from the given arguments.
   */
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: UnitTestingTrait.Attributes,
  ): UnitTestingImpl = UnitTestingImpl(traitMetadata, traitClient, attributes)
}

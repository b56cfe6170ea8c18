/*
 * Builds a TargetNavigatorImpl from trait metadata, a MatterTraitClient and TargetNavigator
 * attributes, passing all three to its constructor in the same order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal class TargetNavigatorImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, TargetNavigatorTrait.Attributes, TargetNavigatorImpl> {
  override fun invoke(
    p1: Trait.TraitMetadata,
    p2: MatterTraitClient,
    p3: TargetNavigatorTrait.Attributes,
  ) = TargetNavigatorImpl(p1, p2, p3)

  companion object {
    // The factory holds no fields, so this one shared object serves every caller.
    val instance = TargetNavigatorImplFactory()
  }
}

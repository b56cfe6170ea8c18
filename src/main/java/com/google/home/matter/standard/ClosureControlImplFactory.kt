/*
 * Function object that builds a ClosureControlImpl from trait metadata, a Matter client and the
 * attribute values, passing all three straight through so it can be handed around as a plain
 * function.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** A factory that creates a [ClosureControl] trait implementation from [MatterTraitClient]. */
internal object ClosureControlImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ClosureControlTrait.Attributes) -> ClosureControlImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ClosureControlTrait.Attributes
  ): ClosureControlImpl {
    return ClosureControlImpl(metadata, client, attributes)
  }
}

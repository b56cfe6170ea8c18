/*
 * Function object that builds a ClosureDimensionImpl from trait metadata, a Matter client and
 * attribute values. It adds no logic of its own and passes the three arguments on in order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * A factory that creates a [ClosureDimension] trait implementation from [MatterTraitClient].
 */
internal object ClosureDimensionImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ClosureDimensionTrait.Attributes) -> ClosureDimensionImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ClosureDimensionTrait.Attributes
  ): ClosureDimensionImpl {
    return ClosureDimensionImpl(metadata, client, attributes)
  }
}

/*
 * Creates an RvcCleanModeImpl from trait metadata, a MatterTraitClient and the RvcCleanModeTrait
 * attributes, passing all three to its constructor unchanged and in the same order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RvcCleanModeImplFactory : (Trait.TraitMetadata, MatterTraitClient, RvcCleanModeTrait.Attributes) -> RvcCleanModeImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RvcCleanModeTrait.Attributes
  ): RvcCleanModeImpl = RvcCleanModeImpl(metadata, client, attributes)
}

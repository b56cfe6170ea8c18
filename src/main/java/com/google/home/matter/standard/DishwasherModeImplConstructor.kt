package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Constructor reference that creates a [DishwasherModeImpl] from trait metadata, a client and
 * the trait attributes.
 */
internal object DishwasherModeImplConstructor :
  Function3<Trait.TraitMetadata, MatterTraitClient, DishwasherModeTrait.Attributes, DishwasherModeImpl> {
  /**
   * Forwards metadata, client and attributes unchanged. Each call yields a new DishwasherModeImpl,
   * and nothing is cached.
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DishwasherModeTrait.Attributes,
  ): DishwasherModeImpl = DishwasherModeImpl(metadata, client, attributes)
}

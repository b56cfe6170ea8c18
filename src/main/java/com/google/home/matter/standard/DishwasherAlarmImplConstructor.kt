package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Constructor reference that creates a [DishwasherAlarmImpl] from trait metadata, a client and
 * the trait attributes.
 */
internal object DishwasherAlarmImplConstructor :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    DishwasherAlarmTrait.Attributes,
    DishwasherAlarmImpl,
  > {
  /**
   * Passes metadata, client and attributes through unchanged and in order. Every call builds a new
   * DishwasherAlarmImpl, and nothing is cached.
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DishwasherAlarmTrait.Attributes,
  ): DishwasherAlarmImpl = DishwasherAlarmImpl(metadata, client, attributes)
}

/*
 * Exposes the LowPowerImpl constructor as a three-argument function object.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object LowPowerImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    LowPowerTrait.Attributes,
  ) -> LowPowerImpl {
  /**
   * Creates a new LowPowerImpl from metadata, client and attributes, passed through in order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: LowPowerTrait.Attributes,
  ): LowPowerImpl = LowPowerImpl(metadata, client, attributes)
}

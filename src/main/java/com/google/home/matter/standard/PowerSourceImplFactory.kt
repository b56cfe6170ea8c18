/*
 * Exposes the PowerSourceImpl constructor as a shared function value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Internal factory for [PowerSourceImpl]. */
internal object PowerSourceImplFactory {
  /**
   * Parameters must match that constructor's types in this order.
   */
  val instance:
    (
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: PowerSourceTrait.Attributes,
    ) -> PowerSourceImpl =
    ::PowerSourceImpl
}

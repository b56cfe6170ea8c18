/*
 * Exposes the LaundryWasherModeImpl constructor as a plain three-argument function value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object LaundryWasherModeImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    LaundryWasherModeTrait.Attributes,
  ) -> LaundryWasherModeImpl {
  /**
   * Returns a new LaundryWasherModeImpl on each call, built from the three arguments unchanged.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: LaundryWasherModeTrait.Attributes,
  ): LaundryWasherModeImpl = LaundryWasherModeImpl(metadata, client, attributes)
}

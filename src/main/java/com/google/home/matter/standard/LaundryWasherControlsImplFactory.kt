/*
 * Adapts the LaundryWasherControlsImpl constructor to a three-argument function type, so the
 * factory can be passed wherever such a function is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object LaundryWasherControlsImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    LaundryWasherControlsTrait.Attributes,
  ) -> LaundryWasherControlsImpl {
  /**
   * Passes metadata, client and attributes positionally, in the order the constructor declares
   * them.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: LaundryWasherControlsTrait.Attributes,
  ): LaundryWasherControlsImpl = LaundryWasherControlsImpl(metadata, client, attributes)
}

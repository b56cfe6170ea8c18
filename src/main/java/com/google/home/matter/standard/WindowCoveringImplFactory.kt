/*
 * Exposes the WindowCoveringImpl constructor as a function object that takes trait metadata, a
 * Matter trait client and the attribute set.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object WindowCoveringImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, WindowCoveringTrait.Attributes) -> WindowCoveringImpl {
  /**
   * Each call builds a new instance and passes the three arguments through in order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: WindowCoveringTrait.Attributes,
  ): WindowCoveringImpl = WindowCoveringImpl(metadata, traitClient, attributes)
}

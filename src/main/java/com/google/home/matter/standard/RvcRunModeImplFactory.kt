/*
 * Builds an RvcRunModeImpl from the trait metadata, a MatterTraitClient and the RvcRunModeTrait
 * attributes, forwarding each argument to the constructor as given and in order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RvcRunModeImplFactory : (Trait.TraitMetadata, MatterTraitClient, RvcRunModeTrait.Attributes) -> RvcRunModeImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RvcRunModeTrait.Attributes
  ): RvcRunModeImpl = RvcRunModeImpl(metadata, client, attributes)
}

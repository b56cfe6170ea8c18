/*
 * Creates an OperationalStateImpl from trait metadata, a Matter trait client and the attribute
 * set. All three pass through unchanged, and the object serves as a function value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object OperationalStateFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, OperationalStateTrait.Attributes
  ) -> OperationalStateImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: OperationalStateTrait.Attributes,
  ) = OperationalStateImpl(metadata, client, attributes)
}

/*
 * Creates an RvcOperationalStateImpl by handing the trait metadata, the MatterTraitClient and the
 * RvcOperationalStateTrait attributes straight to its constructor, with no checks or conversion in
 * between.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RvcOperationalStateImplFactory : (Trait.TraitMetadata, MatterTraitClient, RvcOperationalStateTrait.Attributes) -> RvcOperationalStateImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RvcOperationalStateTrait.Attributes
  ): RvcOperationalStateImpl = RvcOperationalStateImpl(metadata, client, attributes)
}

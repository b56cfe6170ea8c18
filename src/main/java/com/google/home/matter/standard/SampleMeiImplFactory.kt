/*
 * Builds a SampleMeiImpl from trait metadata, a MatterTraitClient and SampleMeiTrait attributes,
 * passing the three arguments to its constructor unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object SampleMeiImplFactory : (Trait.TraitMetadata, MatterTraitClient, SampleMeiTrait.Attributes) -> SampleMeiImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SampleMeiTrait.Attributes
  ): SampleMeiImpl = SampleMeiImpl(metadata, client, attributes)
}

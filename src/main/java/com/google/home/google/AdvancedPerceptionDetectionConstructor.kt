/*
 * Supplies a function object that builds an AdvancedPerceptionDetectionImpl from trait metadata, a
 * Matter trait client and an attributes snapshot, passing all three straight to its constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object AdvancedPerceptionDetectionConstructor :
  (
  Trait.TraitMetadata, MatterTraitClient, AdvancedPerceptionDetectionTrait.Attributes
) -> AdvancedPerceptionDetectionImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    matterTraitClient: MatterTraitClient,
    attributes: AdvancedPerceptionDetectionTrait.Attributes,
  ): AdvancedPerceptionDetectionImpl = AdvancedPerceptionDetectionImpl(metadata, matterTraitClient, attributes)
}

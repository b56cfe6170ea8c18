/*
 * Creates ObjectDetectionImpl from trait metadata, a Matter trait client and ObjectDetectionTrait
 * attributes, as a stateless singleton usable wherever a matching three-argument function is
 * expected.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ObjectDetectionImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    ObjectDetectionTrait.Attributes,
    ObjectDetectionImpl,
  > {
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: ObjectDetectionTrait.Attributes,
  ): ObjectDetectionImpl = ObjectDetectionImpl(traitMetadata, traitClient, attributes)
}

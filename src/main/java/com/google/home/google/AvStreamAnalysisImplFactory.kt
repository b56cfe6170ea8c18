/*
 * Acts as a three-argument function that builds an AvStreamAnalysisImpl, so the object itself can
 * be passed wherever such a constructor function is expected.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** A factory to create a [AvStreamAnalysisImpl]. */
internal object AvStreamAnalysisImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, AvStreamAnalysisTrait.Attributes) -> AvStreamAnalysisImpl {
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    endpoint: MatterTraitClient,
    attributes: AvStreamAnalysisTrait.Attributes
  ): AvStreamAnalysisImpl =
    AvStreamAnalysisImpl(traitMetadata, endpoint, attributes)
}

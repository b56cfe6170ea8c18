/*
 * Builds an EcosystemInformationImpl from trait metadata, a Matter trait client and the trait's
 * attributes. As a Function3 object, it can serve as a three-argument constructor reference.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

internal object EcosystemInformationImplFactory :
  Function3<TraitMetadata, MatterTraitClient, EcosystemInformationTrait.Attributes, EcosystemInformationImpl> {
  /**
   * The arguments pass to the constructor in the same order.
   */
  override operator fun invoke(
    p1: TraitMetadata,
    p2: MatterTraitClient,
    p3: EcosystemInformationTrait.Attributes,
  ) = EcosystemInformationImpl(p1, p2, p3)
}

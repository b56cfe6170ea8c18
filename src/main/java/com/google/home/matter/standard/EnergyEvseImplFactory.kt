/*
 * Object form of the EnergyEvseImpl constructor, typed as a function of metadata, Matter trait
 * client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructor reference that creates an [EnergyEvseImpl]. */
internal object EnergyEvseImplFactory :
    (Trait.TraitMetadata, MatterTraitClient, EnergyEvseTrait.Attributes) -> EnergyEvseImpl {
  /**
   * Passes its three arguments straight through, in the same order.
   */
  override operator fun invoke(
      localMetadata: Trait.TraitMetadata,
      remoteClient: MatterTraitClient,
      localAttributes: EnergyEvseTrait.Attributes,
  ): EnergyEvseImpl = EnergyEvseImpl(localMetadata, remoteClient, localAttributes)
}

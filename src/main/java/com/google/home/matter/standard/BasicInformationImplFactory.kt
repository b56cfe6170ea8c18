/*
 * A stateless singleton that acts as a three-argument function, so it can be passed wherever a
 * builder of BasicInformationImpl instances is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Builds a [BasicInformationImpl] from its trait metadata, client and attributes. */
internal object BasicInformationImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, BasicInformationTrait.Attributes) -> BasicInformationImpl {

  /**
   * Forwards the metadata, client and attributes unchanged to the constructor, returning a new
   * instance on every call.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: BasicInformationTrait.Attributes,
  ): BasicInformationImpl = BasicInformationImpl(metadata, client, attributes)
}

/*
 * A stateless singleton that acts as a three-argument function, so it can be handed to any code
 * expecting a builder of ApplicationBasicImpl instances.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Builds an [ApplicationBasicImpl] from its trait metadata, client and attributes. */
internal object ApplicationBasicImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ApplicationBasicTrait.Attributes) -> ApplicationBasicImpl {

  /**
   * Passes the metadata, client and attributes straight to the constructor in the same order,
   * returning a new instance on each call.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ApplicationBasicTrait.Attributes,
  ): ApplicationBasicImpl = ApplicationBasicImpl(metadata, client, attributes)
}

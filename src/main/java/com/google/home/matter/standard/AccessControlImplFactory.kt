/*
 * A stateless singleton that acts as a three-argument function, so it can be passed wherever a
 * builder of AccessControlImpl instances is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Builds an [AccessControlImpl] from its trait metadata, client and attributes. */
internal object AccessControlImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, AccessControlTrait.Attributes) -> AccessControlImpl {

  /**
   * Forwards the metadata, client and attributes unchanged and in the same order to the
   * constructor, creating a new instance on every call.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: AccessControlTrait.Attributes,
  ): AccessControlImpl = AccessControlImpl(metadata, client, attributes)
}

/*
 * Turns the CameraActivationImpl constructor into a function value, so code expecting a
 * three-argument factory of metadata, client and attributes can build instances.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Creates a [CameraActivationImpl] from its trait metadata, client and attributes. */
internal object CameraActivationImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, CameraActivationTrait.Attributes) -> CameraActivationImpl {

  /**
   * Builds a new instance on every call; nothing is cached or checked here.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CameraActivationTrait.Attributes,
  ): CameraActivationImpl = CameraActivationImpl(metadata, client, attributes)
}

package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CameraLightingImpl] from a [Trait.TraitMetadata],
 * [MatterTraitClient], and [CameraLightingTrait.Attributes].
 *
 * @see [CameraLighting]
 */
internal object CameraLightingImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, CameraLightingTrait.Attributes, CameraLightingImpl> {

  /** Creates a new instance of [CameraLightingImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CameraLightingTrait.Attributes,
  ): CameraLightingImpl {
    // Each call returns a new instance; this object keeps no fields, so sharing the single
    // instance across callers holds no state.
    return CameraLightingImpl(metadata, client, attributes)
  }
}

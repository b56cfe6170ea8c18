package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CameraHistoryImpl] from a [Trait.TraitMetadata],
 * [MatterTraitClient], and [CameraHistoryTrait.Attributes].
 *
 * @see [CameraHistory]
 */
internal object CameraHistoryImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, CameraHistoryTrait.Attributes, CameraHistoryImpl> {

  /** Creates a new instance of [CameraHistoryImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CameraHistoryTrait.Attributes,
  ): CameraHistoryImpl {
    // Builds a new instance on every call; the object holds no state, so one shared instance can
    // serve every caller.
    return CameraHistoryImpl(metadata, client, attributes)
  }
}

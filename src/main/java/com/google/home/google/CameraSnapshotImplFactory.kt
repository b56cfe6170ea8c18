package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CameraSnapshotImpl] from a [Trait.TraitMetadata],
 * [MatterTraitClient], and [CameraSnapshotTrait.Attributes].
 *
 * @see [CameraSnapshot]
 */
internal object CameraSnapshotImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, CameraSnapshotTrait.Attributes, CameraSnapshotImpl> {

  /** Creates a new instance of [CameraSnapshotImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CameraSnapshotTrait.Attributes,
  ): CameraSnapshotImpl {
    // Builds a new instance per call; the object keeps no state, so one shared instance can serve
    // every caller.
    return CameraSnapshotImpl(metadata, client, attributes)
  }
}

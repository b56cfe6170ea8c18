package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CameraTimelineImpl] from a [Trait.TraitMetadata],
 * [MatterTraitClient], and [CameraTimelineTrait.Attributes].
 *
 * @see [CameraTimeline]
 */
internal object CameraTimelineImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, CameraTimelineTrait.Attributes, CameraTimelineImpl> {

  /** Creates a new instance of [CameraTimelineImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CameraTimelineTrait.Attributes,
  ): CameraTimelineImpl {
    // Every call yields a new instance; no fields live on this object, so using its one instance
    // from many callers shares nothing.
    return CameraTimelineImpl(metadata, client, attributes)
  }
}

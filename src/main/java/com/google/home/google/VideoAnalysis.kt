/*
 * A platform trait whose attribute values come from VideoAnalysisTrait.Attributes and whose
 * factory registers no commands.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a camera's video analysis for natural language search. */
class VideoAnalysis private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: VideoAnalysisTrait.Attributes,
) : PlatformTrait(metadata, client), VideoAnalysisTrait.Attributes by attributes {
  /**
   * Every instance reports the companion, which builds it through the private constructor.
   */
  override val factory: TraitFactory<VideoAnalysis> = Companion

  companion object : TraitFactory<VideoAnalysis>(
    PlatformTraitFactory(VideoAnalysisTrait.ID, VideoAnalysisTrait.Attributes.Companion, mapOf(), ::VideoAnalysis, mapOf(), mapOf())
  )
}

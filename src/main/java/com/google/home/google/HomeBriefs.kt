package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait of the briefs summing up what happened in a home. */
@OptIn(HomeExperimentalGenericApi::class)
class HomeBriefs private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: HomeBriefsTrait.Attributes,
) : PlatformTrait(metadata, client), HomeBriefsTrait.Attributes by attributes {
  override val factory: TraitFactory<HomeBriefs> = Companion

  /** Reads a page of the [index]th briefing's briefs, from [nextPageToken] or the first. */
  suspend fun listHomeBriefs(index: Int, nextPageToken: String?) =
    sendCommand(
      HomeBriefsTrait.ListHomeBriefsCommand.commandId,
      HomeBriefsTrait.ListHomeBriefsCommand.RequestPayload(index, nextPageToken),
      HomeBriefsTrait.ListHomeBriefsCommand.ResponseParser(),
    )

  companion object : TraitFactory<HomeBriefs>(
    PlatformTraitFactory(
      HomeBriefsTrait.ID,
      HomeBriefsTrait.Attributes.Companion,
      mapOf(),
      ::HomeBriefs,
      mapOf(),
      mapOf(HomeBriefsTrait.ListHomeBriefsCommand.commandId to HomeBriefsTrait.ListHomeBriefsCommand),
    )
  )
}

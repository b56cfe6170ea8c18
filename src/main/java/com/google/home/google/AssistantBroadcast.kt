/*
 * Wraps the broadcast trait as a platform trait. Instances come only from the companion's
 * PlatformTraitFactory, which pairs AssistantBroadcastTrait.ID with its attribute parser, and the
 * attribute members are delegated to the parsed attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the Assistant's broadcasts to the home's speakers. */
class AssistantBroadcast private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: AssistantBroadcastTrait.Attributes,
) : PlatformTrait(metadata, client), AssistantBroadcastTrait.Attributes by attributes {
  override val factory: TraitFactory<AssistantBroadcast> = Companion

  companion object : TraitFactory<AssistantBroadcast>(
    PlatformTraitFactory(AssistantBroadcastTrait.ID, AssistantBroadcastTrait.Attributes.Companion, mapOf(), ::AssistantBroadcast, mapOf(), mapOf())
  )
}

package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the queries that start the Assistant and the structure's members. */
class VoiceStarter private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: VoiceStarterTrait.Attributes,
) : PlatformTrait(metadata, client), VoiceStarterTrait.Attributes by attributes {
  override val factory: TraitFactory<VoiceStarter> = Companion

  companion object : TraitFactory<VoiceStarter>(
    PlatformTraitFactory(VoiceStarterTrait.ID, VoiceStarterTrait.Attributes.Companion, mapOf(), ::VoiceStarter, mapOf(), mapOf())
  )
}

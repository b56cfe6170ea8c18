package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the home's providers object: the metadata of each of its agents. */
class ProviderMetadata private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  private val agents: List<ProviderMetadataTrait.AgentMetadata>,
) : PlatformTrait(metadata, client) {
  override val factory: TraitFactory<ProviderMetadata> = Companion

  fun getProviderMetadataRequest(): List<ProviderMetadataTrait.AgentMetadata> = agents

  companion object : TraitFactory<ProviderMetadata>(
    PlatformTraitFactory(ProviderMetadataTrait.ID, ProviderMetadataTrait.Attributes, mapOf(), ::ProviderMetadata, mapOf(), mapOf())
  )
}

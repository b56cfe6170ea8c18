/*
 * Wraps AgentSessionTrait.Attributes in a PlatformTrait: attribute properties delegate to the
 * parsed value, and the companion's PlatformTraitFactory builds instances from
 * AgentSessionTrait.ID, that parser and the private constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a session with a partner agent. */
class AgentSession private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: AgentSessionTrait.Attributes,
) : PlatformTrait(metadata, client), AgentSessionTrait.Attributes by attributes {
  override val factory: TraitFactory<AgentSession> = Companion

  companion object : TraitFactory<AgentSession>(
    PlatformTraitFactory(AgentSessionTrait.ID, AgentSessionTrait.Attributes.Companion, mapOf(), ::AgentSession, mapOf(), mapOf())
  )
}

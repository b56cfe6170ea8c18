package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait that tells whether an object is connected and active on the network. */
class Connectivity private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: ConnectivityTrait.Attributes,
) : PlatformTrait(metadata, client), ConnectivityTrait.Attributes by attributes {
  override val factory: TraitFactory<Connectivity> = Companion

  companion object : TraitFactory<Connectivity>(
    PlatformTraitFactory(ConnectivityTrait.ID, ConnectivityTrait.Attributes.Companion, mapOf("ConnectivityState" to ConnectivityTrait.ConnectivityState.Adapter), ::Connectivity, mapOf(), mapOf())
  )
}

package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of an object that publishes its data to the platform. */
class DataPublisher private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: DataPublisherTrait.Attributes,
) : PlatformTrait(metadata, client), DataPublisherTrait.Attributes by attributes {
  override val factory: TraitFactory<DataPublisher> = Companion

  companion object : TraitFactory<DataPublisher>(
    PlatformTraitFactory(DataPublisherTrait.ID, DataPublisherTrait.Attributes.Companion, mapOf(), ::DataPublisher, mapOf(), mapOf())
  )
}

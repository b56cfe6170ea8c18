/*
 * Wraps NotificationTrait attributes as a platform trait whose attribute reads delegate to the
 * parsed attributes. Because the constructor is private, instances come only from the companion
 * factory.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the notifications of a structure. */
class Notification private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: NotificationTrait.Attributes,
) : PlatformTrait(metadata, client), NotificationTrait.Attributes by attributes {
  override val factory: TraitFactory<Notification> = Companion

  /**
   * Hands ::Notification and the attribute parser to the factory, keyed by NotificationTrait.ID.
   */
  companion object : TraitFactory<Notification>(
    PlatformTraitFactory(NotificationTrait.ID, NotificationTrait.Attributes.Companion, mapOf(), ::Notification, mapOf(), mapOf())
  )
}

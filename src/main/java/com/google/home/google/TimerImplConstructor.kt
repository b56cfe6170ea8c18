/*
 * Singleton function object that builds a TimerImpl from trait metadata, a Matter trait client and
 * timer attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [TimerImpl]. */
internal object TimerImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, TimerTrait.Attributes) -> TimerImpl {
  /**
   * Forwards the three arguments to the constructor in order, without checks.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: TimerTrait.Attributes,
  ): TimerImpl = TimerImpl(metadata, client, attributes)
}

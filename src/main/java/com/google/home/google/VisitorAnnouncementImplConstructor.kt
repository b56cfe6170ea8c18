/*
 * Singleton function object that builds a VisitorAnnouncementImpl from trait metadata, a Matter
 * trait client and visitor announcement attributes, usable as a plain three-argument function.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [VisitorAnnouncementImpl]. */
internal object VisitorAnnouncementImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, VisitorAnnouncementTrait.Attributes) ->
    VisitorAnnouncementImpl {
  /**
   * Forwards the three arguments to the constructor in order, adding no checks.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: VisitorAnnouncementTrait.Attributes,
  ): VisitorAnnouncementImpl = VisitorAnnouncementImpl(metadata, client, attributes)
}

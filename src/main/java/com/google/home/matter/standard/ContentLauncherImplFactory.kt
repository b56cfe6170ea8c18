/*
 * Turns trait metadata, a Matter trait client and attributes into a ContentLauncherImpl,
 * forwarding them in that order, and is exposed as a function value for callers that need a
 * factory.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ContentLauncherImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ContentLauncherTrait.Attributes) ->
    ContentLauncherImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    matterTraitClient: MatterTraitClient,
    attributes: ContentLauncherTrait.Attributes,
  ): ContentLauncherImpl = ContentLauncherImpl(metadata, matterTraitClient, attributes)
}

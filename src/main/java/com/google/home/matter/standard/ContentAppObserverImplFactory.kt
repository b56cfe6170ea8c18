/*
 * Constructs a ContentAppObserverImpl from trait metadata, a Matter trait client and attributes,
 * all passed through as given; as a function object it can serve wherever a constructor callback
 * is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ContentAppObserverImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ContentAppObserverTrait.Attributes) ->
    ContentAppObserverImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    matterTraitClient: MatterTraitClient,
    attributes: ContentAppObserverTrait.Attributes,
  ): ContentAppObserverImpl = ContentAppObserverImpl(metadata, matterTraitClient, attributes)
}

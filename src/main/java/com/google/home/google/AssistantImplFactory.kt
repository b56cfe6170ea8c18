/*
 * Function object that builds an AssistantImpl by passing the trait metadata, Matter client and
 * cached attributes straight to its constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Creates [AssistantImpl] instances. */
internal object AssistantImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, AssistantTrait.Attributes) -> AssistantImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    cachedAttributes: AssistantTrait.Attributes,
  ): AssistantImpl = AssistantImpl(metadata, client, cachedAttributes)
}

/*
 * A singleton function object that builds a MessagesImpl from trait metadata, a Matter trait
 * client and Messages attributes, passing them straight to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object MessagesImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, MessagesTrait.Attributes) -> MessagesImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: MessagesTrait.Attributes,
  ): MessagesImpl = MessagesImpl(metadata, client, attributes)
}

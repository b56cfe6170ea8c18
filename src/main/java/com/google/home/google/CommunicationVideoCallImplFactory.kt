package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CommunicationVideoCallImpl] from a [Trait.TraitMetadata], [MatterTraitClient],
 * and [CommunicationVideoCallTrait.Attributes].
 *
 * @see [CommunicationVideoCall]
 */
internal object CommunicationVideoCallImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, CommunicationVideoCallTrait.Attributes, CommunicationVideoCallImpl> {

  /** Creates a new instance of [CommunicationVideoCallImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CommunicationVideoCallTrait.Attributes,
  ): CommunicationVideoCallImpl {
    // A new instance is built on every call; the object itself keeps no fields, so its single
    // shared instance carries no state between callers.
    return CommunicationVideoCallImpl(metadata, client, attributes)
  }
}

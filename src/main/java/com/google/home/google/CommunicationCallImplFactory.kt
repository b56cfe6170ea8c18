package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CommunicationCallImpl] from a [Trait.TraitMetadata], [MatterTraitClient],
 * and [CommunicationCallTrait.Attributes].
 *
 * @see [CommunicationCall]
 */
internal object CommunicationCallImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, CommunicationCallTrait.Attributes, CommunicationCallImpl> {

  /** Creates a new instance of [CommunicationCallImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CommunicationCallTrait.Attributes,
  ): CommunicationCallImpl {
    // Returns a new instance on every call; this object keeps no fields, so one shared instance is
    // enough for every caller.
    return CommunicationCallImpl(metadata, client, attributes)
  }
}

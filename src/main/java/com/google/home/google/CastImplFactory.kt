package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [CastImpl] from a [Trait.TraitMetadata], [MatterTraitClient],
 * and [CastTrait.Attributes].
 *
 * @see [Cast]
 */
internal object CastImplFactory : Function3<Trait.TraitMetadata, MatterTraitClient, CastTrait.Attributes, CastImpl> {

  /** Creates a new instance of [CastImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CastTrait.Attributes,
  ): CastImpl {
    // Builds a new instance per call; the object keeps no fields, so one shared instance can serve
    // every caller.
    return CastImpl(metadata, client, attributes)
  }
}

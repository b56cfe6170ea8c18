package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [ClipImpl] from a [Trait.TraitMetadata], [MatterTraitClient],
 * and [ClipTrait.Attributes].
 *
 * @see [Clip]
 */
internal object ClipImplFactory : Function3<Trait.TraitMetadata, MatterTraitClient, ClipTrait.Attributes, ClipImpl> {

  /** Creates a new instance of [ClipImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ClipTrait.Attributes,
  ): ClipImpl {
    // Builds a new instance per call; the object keeps no fields, so one shared instance can serve
    // every caller.
    return ClipImpl(metadata, client, attributes)
  }
}

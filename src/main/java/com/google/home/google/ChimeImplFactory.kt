package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [ChimeImpl] from a [Trait.TraitMetadata], [MatterTraitClient],
 * and [ChimeTrait.Attributes].
 *
 * @see [Chime]
 */
internal object ChimeImplFactory : Function3<Trait.TraitMetadata, MatterTraitClient, ChimeTrait.Attributes, ChimeImpl> {

  /** Creates a new instance of [ChimeImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ChimeTrait.Attributes,
  ): ChimeImpl {
    // Each call builds a new instance; the object holds no state, so one shared instance serves
    // all callers without conflict.
    return ChimeImpl(metadata, client, attributes)
  }
}

/*
 * Wraps the ChannelImpl constructor as a function value that takes metadata, a trait client and
 * Channel attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructor reference for [ChannelImpl]. */
internal object ChannelConstructor : (Trait.TraitMetadata, MatterTraitClient, ChannelTrait.Attributes) -> ChannelImpl {
  /**
   * Each call builds a fresh ChannelImpl from the given arguments.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ChannelTrait.Attributes
  ): ChannelImpl = ChannelImpl(
      metadata = metadata,
      client = client,
      attributes = attributes
    )
}

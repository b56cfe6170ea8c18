/*
 * Function object that passes trait metadata, client and attributes unchanged to the
 * NetworkCommissioningImpl constructor, so construction can be handed around as a value.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs [NetworkCommissioningImpl] from trait metadata, a client and attributes. */
internal object NetworkCommissioningImplConstructor :
    (Trait.TraitMetadata, MatterTraitClient, NetworkCommissioningTrait.Attributes) ->
        NetworkCommissioningImpl {
  /**
   * Each call builds a new instance, and nothing is cached or shared between calls.
   */
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: NetworkCommissioningTrait.Attributes
  ): NetworkCommissioningImpl = NetworkCommissioningImpl(metadata, client, attributes)
}

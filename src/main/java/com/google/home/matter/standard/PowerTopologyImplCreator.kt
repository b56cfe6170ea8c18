/*
 * Exposes the PowerTopologyImpl constructor as a Function3 over metadata, a Matter client and
 * attributes, so a generic factory slot can create the implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [PowerTopologyImpl] with parameters. */
internal object PowerTopologyImplCreator :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    PowerTopologyTrait.Attributes,
    PowerTopologyImpl,
  > {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: PowerTopologyTrait.Attributes,
  ): PowerTopologyImpl {
    // Passes all three arguments straight through in their given order.
    return PowerTopologyImpl(metadata, client, attributes)
  }
}

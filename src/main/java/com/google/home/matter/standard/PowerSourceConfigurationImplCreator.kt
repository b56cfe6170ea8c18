/*
 * Adapts the PowerSourceConfigurationImpl constructor to a Function3, so code that expects a
 * generic three-argument factory can build the implementation from trait metadata, a Matter client
 * and the attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [PowerSourceConfigurationImpl] with parameters. */
internal object PowerSourceConfigurationImplCreator :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    PowerSourceConfigurationTrait.Attributes,
    PowerSourceConfigurationImpl,
  > {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: PowerSourceConfigurationTrait.Attributes,
  ): PowerSourceConfigurationImpl {
    // Arguments go through unchanged and in the constructor's own order, so nothing is validated
    // or copied here.
    return PowerSourceConfigurationImpl(metadata, client, attributes)
  }
}

/*
 * Exposes the PumpConfigurationAndControlImpl constructor as a Function3 over trait metadata, a
 * Matter client and attributes, for callers that hold creators by that function type.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [PumpConfigurationAndControlImpl] with parameters. */
internal object PumpConfigurationAndControlImplCreator :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    PumpConfigurationAndControlTrait.Attributes,
    PumpConfigurationAndControlImpl,
  > {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: PumpConfigurationAndControlTrait.Attributes,
  ): PumpConfigurationAndControlImpl {
    // The constructor receives the arguments unchanged and in the same order.
    return PumpConfigurationAndControlImpl(metadata, client, attributes)
  }
}

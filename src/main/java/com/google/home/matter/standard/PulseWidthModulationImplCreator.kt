/*
 * Presents the PulseWidthModulationImpl constructor as a Function3, so code that is generic over
 * creator functions can build it from metadata, a client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [PulseWidthModulationImpl] with parameters. */
internal object PulseWidthModulationImplCreator :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    PulseWidthModulationTrait.Attributes,
    PulseWidthModulationImpl,
  > {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: PulseWidthModulationTrait.Attributes,
  ): PulseWidthModulationImpl {
    // Forwards all three inputs unchanged in declaration order.
    return PulseWidthModulationImpl(metadata, client, attributes)
  }
}

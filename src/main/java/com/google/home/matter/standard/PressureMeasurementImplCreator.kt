/*
 * Wraps the PressureMeasurementImpl constructor as a Function3, letting code that stores creators
 * by that function type build the implementation from metadata, a client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [PressureMeasurementImpl] with parameters. */
internal object PressureMeasurementImplCreator :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    PressureMeasurementTrait.Attributes,
    PressureMeasurementImpl,
  > {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: PressureMeasurementTrait.Attributes,
  ): PressureMeasurementImpl {
    // No checks or transformations; the constructor receives the arguments as given.
    return PressureMeasurementImpl(metadata, client, attributes)
  }
}

/*
 * Creates an ElevatorControlImpl from trait metadata, a MatterTraitClient and ElevatorControlTrait
 * attributes; being a function-typed singleton, it forwards all three unchanged, in order, to the
 * constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ElevatorControlImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ElevatorControlTrait.Attributes) -> ElevatorControlImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ElevatorControlTrait.Attributes,
  ): ElevatorControlImpl = ElevatorControlImpl(metadata, client, attributes)
}

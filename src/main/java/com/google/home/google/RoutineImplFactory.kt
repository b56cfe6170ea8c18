package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RoutineImpl] from trait metadata, a client and attributes. */
internal object RoutineImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RoutineTrait.Attributes) -> RoutineImpl {
  /**
   * A new RoutineImpl is built on every call, and the arguments are not validated.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RoutineTrait.Attributes,
  ) = RoutineImpl(metadata, client, attributes)
}

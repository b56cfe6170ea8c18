package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.jvm.functions.Function3

/**
 * Internal factory object that instantiates the implementation of the `BooleanState` trait
 * with its associated metadata, client, and current attributes.
 */
internal object BooleanStateImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    BooleanStateTrait.Attributes,
    BooleanStateImpl,
  > {
  /**
   * Each call yields a separate BooleanStateImpl; the arguments are handed to it unchanged and in
   * the declared order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: BooleanStateTrait.Attributes,
  ) = BooleanStateImpl(metadata, client, attributes)
}

package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.jvm.functions.Function3

/**
 * Internal factory object responsible for creating [BindingImpl] instances.
 *
 * It instantiates the implementation of the `Binding` trait with its associated
 * metadata, client, and current attributes.
 */
internal object BindingImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    BindingTrait.Attributes,
    BindingImpl,
  > {
  /**
   * Builds a new BindingImpl on each call, handing over metadata, client and attributes in that
   * order without any checks.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: BindingTrait.Attributes,
  ) = BindingImpl(metadata, client, attributes)
}

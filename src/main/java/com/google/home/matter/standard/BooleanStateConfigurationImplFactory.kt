package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.jvm.functions.Function3

/**
 * Internal factory object responsible for creating [BooleanStateConfigurationImpl] instances.
 *
 * It instantiates the implementation of the `BooleanStateConfiguration` trait with its associated
 * metadata, client, and current attributes.
 */
internal object BooleanStateConfigurationImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    BooleanStateConfigurationTrait.Attributes,
    BooleanStateConfigurationImpl,
  > {
  /**
   * A new BooleanStateConfigurationImpl is built on each call, and the attributes passed in become
   * its starting state, with no validation here.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: BooleanStateConfigurationTrait.Attributes,
  ) = BooleanStateConfigurationImpl(metadata, client, attributes)
}

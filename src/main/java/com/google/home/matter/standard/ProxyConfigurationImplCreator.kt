/*
 * Turns the ProxyConfigurationImpl constructor into a Function3 taking metadata, a Matter client
 * and attributes, for callers that need a factory of that shape.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [ProxyConfigurationImpl] with parameters. */
internal object ProxyConfigurationImplCreator :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    ProxyConfigurationTrait.Attributes,
    ProxyConfigurationImpl,
  > {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: ProxyConfigurationTrait.Attributes,
  ): ProxyConfigurationImpl {
    // Forwards the arguments unchanged, in the same order the constructor declares them.
    return ProxyConfigurationImpl(metadata, client, attributes)
  }
}

/*
 * Provides the ProxyDiscoveryImpl constructor as a Function3 over metadata, a Matter client and
 * attributes, for use where a generic creator is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [ProxyDiscoveryImpl] with parameters. */
internal object ProxyDiscoveryImplCreator :
  Function3<TraitMetadata, MatterTraitClient, ProxyDiscoveryTrait.Attributes, ProxyDiscoveryImpl> {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: ProxyDiscoveryTrait.Attributes,
  ): ProxyDiscoveryImpl {
    // Simple pass-through; the constructor gets every argument as is.
    return ProxyDiscoveryImpl(metadata, client, attributes)
  }
}

/*
 * Makes the ProxyValidImpl constructor usable as a Function3 over metadata, a Matter client and
 * attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Object used to create a [ProxyValidImpl] with parameters. */
internal object ProxyValidImplCreator :
  Function3<TraitMetadata, MatterTraitClient, ProxyValidTrait.Attributes, ProxyValidImpl> {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    attributes: ProxyValidTrait.Attributes,
  ): ProxyValidImpl {
    // Arguments are forwarded directly and in order.
    return ProxyValidImpl(metadata, client, attributes)
  }
}

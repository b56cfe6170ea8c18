/*
 * Creates a RelativeHumidityControlImpl as a callable object that takes metadata, a Matter trait
 * client and attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RelativeHumidityControlImpl] from trait metadata, a client and attributes. */
internal object RelativeHumidityControlImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    RelativeHumidityControlTrait.Attributes,
  ) -> RelativeHumidityControlImpl {
  /**
   * Each call yields a fresh instance, with the arguments forwarded in order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RelativeHumidityControlTrait.Attributes,
  ) = RelativeHumidityControlImpl(metadata, client, attributes)
}

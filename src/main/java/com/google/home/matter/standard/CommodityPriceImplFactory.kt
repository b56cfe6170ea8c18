/*
 * Creates a CommodityPriceImpl from trait metadata, a Matter trait client and attributes, and
 * forwards all three unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CommodityPriceImplFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, CommodityPriceTrait.Attributes,
  ) -> CommodityPriceImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CommodityPriceTrait.Attributes,
  ) = CommodityPriceImpl(metadata, client, attributes)
}

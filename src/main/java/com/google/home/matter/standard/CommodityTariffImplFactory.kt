/*
 * Creates a CommodityTariffImpl from trait metadata, a Matter trait client and attributes, and
 * forwards all three unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CommodityTariffImplFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, CommodityTariffTrait.Attributes,
  ) -> CommodityTariffImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CommodityTariffTrait.Attributes,
  ) = CommodityTariffImpl(metadata, client, attributes)
}

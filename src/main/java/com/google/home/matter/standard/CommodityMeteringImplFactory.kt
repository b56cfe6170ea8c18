/*
 * Singleton function object that builds a CommodityMeteringImpl, passing the metadata, client and
 * attributes straight to its constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CommodityMeteringImplFactory :
  (
    Trait.TraitMetadata, MatterTraitClient, CommodityMeteringTrait.Attributes,
  ) -> CommodityMeteringImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CommodityMeteringTrait.Attributes,
  ) = CommodityMeteringImpl(metadata, client, attributes)
}

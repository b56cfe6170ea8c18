/*
 * Exposes the ZoneManagementImpl constructor as a Function3 that builds a new implementation from
 * trait metadata, a Matter client and attributes on each call.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Generated factory for ZoneManagement. */
internal object ZoneManagementFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, ZoneManagementTrait.Attributes, ZoneManagementImpl> {
  override fun invoke(
    trait: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ZoneManagementTrait.Attributes
  ) = ZoneManagementImpl(trait, client, attributes)
}

/*
 * A function object that constructs a GroupcastImpl by passing trait metadata, the
 * MatterTraitClient and the GroupcastTrait attributes directly to its constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object GroupcastImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, GroupcastTrait.Attributes) -> GroupcastImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: GroupcastTrait.Attributes,
  ): GroupcastImpl = GroupcastImpl(metadata, client, attributes)
}

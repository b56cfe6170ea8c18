/*
 * A function object that creates a GroupsImpl by handing trait metadata, the MatterTraitClient and
 * the GroupsTrait attributes to its constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object GroupsImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, GroupsTrait.Attributes) -> GroupsImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: GroupsTrait.Attributes,
  ): GroupsImpl = GroupsImpl(metadata, client, attributes)
}

/*
 * A function object that builds a GroupKeyManagementImpl from trait metadata, a MatterTraitClient
 * and the trait's attributes, forwarding all three to the constructor unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object GroupKeyManagementImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    GroupKeyManagementTrait.Attributes,
  ) -> GroupKeyManagementImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: GroupKeyManagementTrait.Attributes,
  ): GroupKeyManagementImpl = GroupKeyManagementImpl(metadata, client, attributes)
}

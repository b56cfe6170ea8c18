/*
 * Creates an IcdManagementImpl from metadata, a MatterTraitClient and cached IcdManagementTrait
 * attributes. As a function object, it can be passed wherever that factory signature is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object IcdManagementImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    IcdManagementTrait.Attributes) -> IcdManagementImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: IcdManagementTrait.Attributes
  ): IcdManagementImpl {
    return IcdManagementImpl(metadata, client, cachedData)
  }
}

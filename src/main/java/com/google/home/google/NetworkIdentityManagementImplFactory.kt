/*
 * Produces NetworkIdentityManagementImpl instances as a stateless singleton typed as Function3, so
 * it can be passed anywhere a function from metadata, Matter trait client and attributes is
 * needed.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object NetworkIdentityManagementImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    NetworkIdentityManagementTrait.Attributes,
    NetworkIdentityManagementImpl,
  > {
  /**
   * The three arguments are forwarded to the NetworkIdentityManagementImpl constructor unchanged
   * and in order.
   */
  override operator fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: NetworkIdentityManagementTrait.Attributes,
  ): NetworkIdentityManagementImpl =
    NetworkIdentityManagementImpl(traitMetadata, traitClient, attributes)
}

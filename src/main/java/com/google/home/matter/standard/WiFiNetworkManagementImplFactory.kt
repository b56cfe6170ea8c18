/*
 * Exposes the WiFiNetworkManagementImpl constructor as a function object that takes trait
 * metadata, a Matter trait client and the attribute set.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object WiFiNetworkManagementImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, WiFiNetworkManagementTrait.Attributes) ->
    WiFiNetworkManagementImpl {
  /**
   * Each call builds a new instance and passes the three arguments straight through in order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: WiFiNetworkManagementTrait.Attributes,
  ): WiFiNetworkManagementImpl = WiFiNetworkManagementImpl(metadata, traitClient, attributes)
}

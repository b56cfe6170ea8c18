/*
 * Creates a TlsClientManagementImpl from trait metadata, a MatterTraitClient and the trait's
 * attributes, as a three-argument function object that can be stored or passed.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory for [TlsClientManagementImpl]. */
internal object TlsClientManagementImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    TlsClientManagementTrait.Attributes,
  ) -> TlsClientManagementImpl {
  /**
   * Each call returns a new instance; nothing is shared or cached here.
   */
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: TlsClientManagementTrait.Attributes,
  ): TlsClientManagementImpl = TlsClientManagementImpl(traitMetadata, traitClient, attributes)
}

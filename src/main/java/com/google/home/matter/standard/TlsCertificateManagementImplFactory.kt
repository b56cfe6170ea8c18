/*
 * Creates a TlsCertificateManagementImpl from trait metadata, a MatterTraitClient and the trait's
 * attributes, as a three-argument function object that can be stored or passed.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory for [TlsCertificateManagementImpl]. */
internal object TlsCertificateManagementImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    TlsCertificateManagementTrait.Attributes,
  ) -> TlsCertificateManagementImpl {
  /**
   * Each call builds a new instance from the given arguments; this object caches nothing.
   */
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: TlsCertificateManagementTrait.Attributes,
  ): TlsCertificateManagementImpl = TlsCertificateManagementImpl(traitMetadata, traitClient, attributes)
}

/*
 * Function object that builds a SoftwareDiagnosticsImpl from trait metadata, a MatterTraitClient
 * and the trait's attributes, passing all three to the constructor unchanged and in order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object SoftwareDiagnosticsImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SoftwareDiagnosticsTrait.Attributes) -> SoftwareDiagnosticsImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SoftwareDiagnosticsTrait.Attributes,
  ): SoftwareDiagnosticsImpl =
    SoftwareDiagnosticsImpl(
      metadata,
      client,
      attributes,
    )
}

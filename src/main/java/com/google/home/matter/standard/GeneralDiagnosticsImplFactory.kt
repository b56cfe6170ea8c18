/*
 * Adapts the general-diagnostics implementation constructor to a three-argument function type. The
 * factory can then be passed wherever metadata, client and attributes produce an implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object GeneralDiagnosticsImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, GeneralDiagnosticsTrait.Attributes, GeneralDiagnosticsImpl> {
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    traitAttributes: GeneralDiagnosticsTrait.Attributes
  ): GeneralDiagnosticsImpl =
    GeneralDiagnosticsImpl(traitMetadata, traitClient, traitAttributes)
}

/*
 * Exposes the WiFiNetworkDiagnosticsImpl constructor as a function object that takes trait
 * metadata, a Matter trait client and the attribute set.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object WiFiNetworkDiagnosticsImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, WiFiNetworkDiagnosticsTrait.Attributes) ->
    WiFiNetworkDiagnosticsImpl {
  /**
   * Each call builds a new instance and passes the three arguments straight through in order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: WiFiNetworkDiagnosticsTrait.Attributes,
  ): WiFiNetworkDiagnosticsImpl = WiFiNetworkDiagnosticsImpl(metadata, traitClient, attributes)
}

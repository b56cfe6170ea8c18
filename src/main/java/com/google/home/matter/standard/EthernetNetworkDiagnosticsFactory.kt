/*
 * Invoking this object with metadata, a client and attributes constructs an
 * EthernetNetworkDiagnosticsImpl directly.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object EthernetNetworkDiagnosticsFactory :
  (Trait.TraitMetadata, MatterTraitClient, EthernetNetworkDiagnosticsTrait.Attributes) ->
    EthernetNetworkDiagnosticsImpl by ::EthernetNetworkDiagnosticsImpl

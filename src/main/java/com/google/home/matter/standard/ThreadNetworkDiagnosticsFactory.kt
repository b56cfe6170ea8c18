package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Creates instances of ThreadNetworkDiagnosticsImpl.
 *
 * For internal use only.
 */
internal object ThreadNetworkDiagnosticsFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    ThreadNetworkDiagnosticsTrait.Attributes,
  ) -> ThreadNetworkDiagnosticsImpl {
  /**
   * Creates an instance of ThreadNetworkDiagnosticsImpl.
   *
   * @param metadata the trait metadata
   * @param client the Matter trait client
   * @param attributes the trait attributes
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ThreadNetworkDiagnosticsTrait.Attributes,
  ): ThreadNetworkDiagnosticsImpl {
    // Passes the arguments through unchanged, so this object can stand in for the
    // ThreadNetworkDiagnosticsImpl constructor as a function value.
    return ThreadNetworkDiagnosticsImpl(metadata, client, attributes)
  }
}

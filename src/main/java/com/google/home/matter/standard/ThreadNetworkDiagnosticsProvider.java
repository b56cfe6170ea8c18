/*
 * Fetches the ThreadNetworkDiagnostics trait from the stored trait provider on every invoke and
 * casts it; results are not cached between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThreadNetworkDiagnosticsProvider implements Function0 {
   private final TraitProvider traitProvider;

   public ThreadNetworkDiagnosticsProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (ThreadNetworkDiagnostics)this.traitProvider.trait(ThreadNetworkDiagnostics.Companion);
   }
}

/*
 * Looks up the ThreadNetworkDiagnostics trait from the stored TraitProvider by its Companion
 * whenever invoked, casting to ThreadNetworkDiagnostics. A result of another type would throw
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThreadNetworkDiagnosticsProvider2 implements Function0 {
   private final TraitProvider provider;

   public ThreadNetworkDiagnosticsProvider2(TraitProvider provider) {
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      ThreadNetworkDiagnostics.Companion companion = ThreadNetworkDiagnostics.Companion;
      return (ThreadNetworkDiagnostics)this.provider.trait(companion);
   }
}

/*
 * Returns the ThreadNetworkDirectory trait from the captured trait provider each time it is
 * invoked; a result of another type throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThreadNetworkDirectoryProvider implements Function0 {
   private final TraitProvider traitProvider;

   public ThreadNetworkDirectoryProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (ThreadNetworkDirectory)this.traitProvider.trait(ThreadNetworkDirectory.Companion);
   }
}

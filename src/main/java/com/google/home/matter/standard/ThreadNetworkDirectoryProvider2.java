/*
 * Looks up the ThreadNetworkDirectory trait from the stored TraitProvider by its Companion on
 * every invoke, with no caching, casting to ThreadNetworkDirectory. A result of another type
 * throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThreadNetworkDirectoryProvider2 implements Function0 {
   private final TraitProvider provider;

   public ThreadNetworkDirectoryProvider2(TraitProvider provider) {
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      ThreadNetworkDirectory.Companion companion = ThreadNetworkDirectory.Companion;
      return (ThreadNetworkDirectory)this.provider.trait(companion);
   }
}

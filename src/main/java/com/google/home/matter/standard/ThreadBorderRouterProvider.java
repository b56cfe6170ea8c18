/*
 * Fetches the ThreadBorderRouterManagement trait on demand by passing its Companion to the stored
 * TraitProvider and casting the result. Each invoke asks the provider again and keeps no cached
 * copy.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThreadBorderRouterProvider implements Function0 {
   private final TraitProvider provider;

   public ThreadBorderRouterProvider(TraitProvider provider) {
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      ThreadBorderRouterManagement.Companion companion = ThreadBorderRouterManagement.Companion;
      return (ThreadBorderRouterManagement)this.provider.trait(companion);
   }
}

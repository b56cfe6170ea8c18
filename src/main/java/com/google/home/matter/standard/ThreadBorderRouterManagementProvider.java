/*
 * Looks up the ThreadBorderRouterManagement trait through the stored trait provider each time
 * invoke runs and casts it; a wrong type throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThreadBorderRouterManagementProvider implements Function0 {
   private final TraitProvider traitProvider;

   public ThreadBorderRouterManagementProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (ThreadBorderRouterManagement)this.traitProvider.trait(ThreadBorderRouterManagement.Companion);
   }
}

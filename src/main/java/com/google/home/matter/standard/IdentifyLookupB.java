/*
 * Deferred Identify lookup with the same behavior as IdentifyLookupA: each invoke queries the
 * stored TraitProvider anew and casts to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyLookupB implements Function0 {
   public IdentifyLookupB(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Identify.Companion companion = Identify.Companion;
      return (Identify) this.traitProvider.trait(companion);
   }
}

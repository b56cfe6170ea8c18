/*
 * Deferred Identify lookup matching IdentifyLookupA: every invoke queries the stored TraitProvider
 * by companion and casts the result to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyLookupC implements Function0 {
   public IdentifyLookupC(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Identify.Companion companion = Identify.Companion;
      return (Identify) this.traitProvider.trait(companion);
   }
}

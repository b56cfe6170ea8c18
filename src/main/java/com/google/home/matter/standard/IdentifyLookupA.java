/*
 * Deferred Identify lookup that asks the stored TraitProvider for the Identify trait by companion
 * on each invoke and casts the answer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyLookupA implements Function0 {
   public IdentifyLookupA(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Identify.Companion companion = Identify.Companion;
      return (Identify) this.traitProvider.trait(companion);
   }
}

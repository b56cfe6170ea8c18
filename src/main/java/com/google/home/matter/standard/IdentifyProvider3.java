/*
 * No-argument function that asks the stored trait provider for the Identify trait on each call and
 * casts the result to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyProvider3 implements Function0 {
   private final TraitProvider traitProvider;

   public IdentifyProvider3(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (Identify)this.traitProvider.trait(Identify.Companion);
   }
}

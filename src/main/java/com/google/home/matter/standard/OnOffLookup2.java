/*
 * Deferred OnOff lookup that asks the stored TraitProvider for the OnOff trait by companion on
 * each invoke and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffLookup2 implements Function0 {
   public OnOffLookup2(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      OnOff.Companion companion = OnOff.Companion;
      return (OnOff) this.traitProvider.trait(companion);
   }
}

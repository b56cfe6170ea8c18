/*
 * Deferred KeypadInput lookup: each invoke asks the stored TraitProvider for the trait keyed by
 * its companion and casts the answer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class KeypadInputLookup implements Function0 {
   public KeypadInputLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      KeypadInput.Companion companion = KeypadInput.Companion;
      return (KeypadInput) this.traitProvider.trait(companion);
   }
}

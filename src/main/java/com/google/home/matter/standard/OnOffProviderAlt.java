/*
 * Fetches the OnOff trait anew from the captured trait provider on each call; a non-OnOff result
 * throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffProviderAlt implements Function0 {
   private final TraitProvider traitProvider;

   public OnOffProviderAlt(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (OnOff)this.traitProvider.trait(OnOff.Companion);
   }
}

/*
 * Holds a trait provider and fetches its Identify trait anew per invoke; a result of another type
 * throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyProviderAlt3 implements Function0 {
   private final TraitProvider traitProvider;

   public IdentifyProviderAlt3(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (Identify)this.traitProvider.trait(Identify.Companion);
   }
}

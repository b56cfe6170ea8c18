/*
 * Deferred lookup of the AdministratorCommissioning trait: each invoke asks the stored
 * TraitProvider for the trait keyed by its companion and casts the answer, so a mismatched type
 * throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class AdministratorCommissioningLookup implements Function0 {
   public AdministratorCommissioningLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      AdministratorCommissioning.Companion companion = AdministratorCommissioning.Companion;
      return (AdministratorCommissioning) this.traitProvider.trait(companion);
   }
}

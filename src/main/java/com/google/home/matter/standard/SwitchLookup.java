/*
 * Typed deferred Switch lookup: each invoke asks the stored TraitProvider for the trait by
 * companion and returns it cast to Switch.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class SwitchLookup implements Function0<Switch> {
   public SwitchLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Switch invoke() {
      Switch.Companion companion = Switch.Companion;
      return (Switch) this.traitProvider.trait(companion);
   }
}

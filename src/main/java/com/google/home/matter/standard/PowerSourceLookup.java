/*
 * Deferred PowerSource lookup that queries the stored TraitProvider by the PowerSource companion
 * on every invoke and casts the answer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PowerSourceLookup implements Function0 {
   public PowerSourceLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      PowerSource.Companion companion = PowerSource.Companion;
      return (PowerSource) this.traitProvider.trait(companion);
   }
}

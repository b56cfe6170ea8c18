/*
 * Deferred LowPower lookup that queries the stored TraitProvider by the LowPower companion on
 * every invoke and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LowPowerLookup implements Function0 {
   public LowPowerLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      LowPower.Companion companion = LowPower.Companion;
      return (LowPower) this.traitProvider.trait(companion);
   }
}

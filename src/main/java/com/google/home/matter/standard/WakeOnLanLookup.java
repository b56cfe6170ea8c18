/*
 * Deferred WakeOnLan lookup: each invoke asks the stored TraitProvider for the trait by companion
 * and casts it to WakeOnLan.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class WakeOnLanLookup implements Function0 {
   public WakeOnLanLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      WakeOnLan.Companion companion = WakeOnLan.Companion;
      return (WakeOnLan) this.traitProvider.trait(companion);
   }
}

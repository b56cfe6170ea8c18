/*
 * Deferred PowerSourceConfiguration lookup: each invoke asks the stored TraitProvider for the
 * trait keyed by its companion and casts the result, without caching.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PowerSourceConfigurationLookup implements Function0 {
   public PowerSourceConfigurationLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      PowerSourceConfiguration.Companion companion = PowerSourceConfiguration.Companion;
      return (PowerSourceConfiguration) this.traitProvider.trait(companion);
   }
}

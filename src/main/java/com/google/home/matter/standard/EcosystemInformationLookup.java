/*
 * Deferred EcosystemInformation lookup: every invoke asks the stored TraitProvider for the trait
 * keyed by its companion and casts the result, with no caching.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class EcosystemInformationLookup implements Function0 {
   public EcosystemInformationLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      EcosystemInformation.Companion companion = EcosystemInformation.Companion;
      return (EcosystemInformation) this.traitProvider.trait(companion);
   }
}

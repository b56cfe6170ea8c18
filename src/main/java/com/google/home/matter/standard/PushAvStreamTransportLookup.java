/*
 * Deferred PushAvStreamTransport lookup: every invoke asks the stored TraitProvider for the trait
 * by companion and casts the answer, with no caching.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class PushAvStreamTransportLookup implements Function0 {
   public PushAvStreamTransportLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      PushAvStreamTransport.Companion companion = PushAvStreamTransport.Companion;
      return (PushAvStreamTransport) this.traitProvider.trait(companion);
   }
}

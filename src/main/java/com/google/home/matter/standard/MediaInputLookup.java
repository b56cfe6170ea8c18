/*
 * Deferred MediaInput lookup: every invoke asks the stored TraitProvider for the trait by
 * companion and casts it to MediaInput.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class MediaInputLookup implements Function0 {
   public MediaInputLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      MediaInput.Companion companion = MediaInput.Companion;
      return (MediaInput) this.traitProvider.trait(companion);
   }
}

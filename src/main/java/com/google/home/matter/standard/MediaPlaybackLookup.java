/*
 * Deferred MediaPlayback lookup: every invoke asks the stored TraitProvider for the trait by
 * companion and casts it to MediaPlayback.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class MediaPlaybackLookup implements Function0 {
   public MediaPlaybackLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      MediaPlayback.Companion companion = MediaPlayback.Companion;
      return (MediaPlayback) this.traitProvider.trait(companion);
   }
}

/*
 * Deferred AudioOutput lookup: every invoke queries the stored TraitProvider by the AudioOutput
 * companion and casts the result; nothing is cached between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class AudioOutputLookup implements Function0 {
   public AudioOutputLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      AudioOutput.Companion companion = AudioOutput.Companion;
      return (AudioOutput) this.traitProvider.trait(companion);
   }
}

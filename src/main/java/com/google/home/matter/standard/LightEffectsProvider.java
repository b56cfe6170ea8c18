/*
 * Looks up the LightEffects trait from the com.google.home.google package through the stored trait
 * provider each time invoke runs, casting the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.LightEffects;

import kotlin.jvm.functions.Function0;

final class LightEffectsProvider implements Function0 {
   private final TraitProvider traitProvider;

   public LightEffectsProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (LightEffects)this.traitProvider.trait(LightEffects.Companion);
   }
}

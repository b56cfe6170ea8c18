/*
 * Fetches the LevelControl trait from the stored trait provider on each invoke, casting the
 * returned object to LevelControl; nothing is kept between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LevelControlProvider2 implements Function0 {
   private final TraitProvider traitProvider;

   public LevelControlProvider2(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (LevelControl)this.traitProvider.trait(LevelControl.Companion);
   }
}

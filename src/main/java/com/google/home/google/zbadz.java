/*
 * Holds a TraitProvider and, on each invoke, returns its trait() result for the OnOff.Companion
 * key, so the lookup runs only when invoked.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.OnOff;

import kotlin.jvm.functions.Function0;

final class zbadz implements Function0<Object> {
   public zbadz(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      OnOff.Companion companion = OnOff.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

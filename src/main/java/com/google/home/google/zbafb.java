/*
 * Holds a TraitProvider and, each time invoke is called, returns its trait() result for
 * OnOff.Companion rather than reading it up front.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.OnOff;

import kotlin.jvm.functions.Function0;

final class zbafb implements Function0<Object> {
   public zbafb(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      OnOff.Companion companion = OnOff.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

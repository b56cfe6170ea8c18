/*
 * Stores a TraitProvider; each invoke passes TemperatureControl.Companion from the Matter standard
 * set to trait() and returns the result, delaying the lookup until called.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.TemperatureControl;

import kotlin.jvm.functions.Function0;

final class zbaev implements Function0<Object> {
   public zbaev(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      TemperatureControl.Companion companion = TemperatureControl.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

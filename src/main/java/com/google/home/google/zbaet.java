/*
 * Defers fetching the ExtendedTemperatureControl.Companion trait: invoke queries the TraitProvider
 * kept from construction and returns what trait() yields.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaet implements Function0<Object> {
   public zbaet(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      ExtendedTemperatureControl.Companion companion = ExtendedTemperatureControl.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

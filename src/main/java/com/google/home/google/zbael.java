/*
 * Keeps a TraitProvider and, on every invoke, returns its trait() result for
 * Pm25ConcentrationMeasurement.Companion, so the provider is consulted only when the function
 * runs.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.Pm25ConcentrationMeasurement;

import kotlin.jvm.functions.Function0;

final class zbael implements Function0<Object> {
   public zbael(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      Pm25ConcentrationMeasurement.Companion companion = Pm25ConcentrationMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Keeps a TraitProvider and, on every invoke, returns its trait() result for
 * Pm10ConcentrationMeasurement.Companion, so the provider is consulted only when the function
 * runs.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.Pm10ConcentrationMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaem implements Function0<Object> {
   public zbaem(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      Pm10ConcentrationMeasurement.Companion companion = Pm10ConcentrationMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

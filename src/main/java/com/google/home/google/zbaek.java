/*
 * Defers the TotalVolatileOrganicCompoundsConcentrationMeasurement lookup: the constructor keeps
 * the TraitProvider, and each invoke passes that measurement's Companion to trait() and returns
 * the result, so every call queries the provider again.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaek implements Function0<Object> {
   public zbaek(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      TotalVolatileOrganicCompoundsConcentrationMeasurement.Companion companion = TotalVolatileOrganicCompoundsConcentrationMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

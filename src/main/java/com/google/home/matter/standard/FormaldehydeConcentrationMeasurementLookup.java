/*
 * Deferred lookup of the FormaldehydeConcentrationMeasurement trait: each invoke asks the stored
 * TraitProvider by companion and casts, so nothing is cached and a wrong type throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FormaldehydeConcentrationMeasurementLookup implements Function0 {
   public FormaldehydeConcentrationMeasurementLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      FormaldehydeConcentrationMeasurement.Companion companion = FormaldehydeConcentrationMeasurement.Companion;
      return (FormaldehydeConcentrationMeasurement) this.traitProvider.trait(companion);
   }
}

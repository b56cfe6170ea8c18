/*
 * Deferred lookup of the CarbonDioxideConcentrationMeasurement trait: each invoke asks the stored
 * TraitProvider by companion and casts, so the result is never cached and a wrong type throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CarbonDioxideConcentrationMeasurementLookup implements Function0 {
   public CarbonDioxideConcentrationMeasurementLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      CarbonDioxideConcentrationMeasurement.Companion companion = CarbonDioxideConcentrationMeasurement.Companion;
      return (CarbonDioxideConcentrationMeasurement) this.traitProvider.trait(companion);
   }
}

/*
 * Deferred lookup of the NitrogenDioxideConcentrationMeasurement trait: each invoke asks the
 * stored TraitProvider by companion and casts, with no caching, so a wrong type throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class NitrogenDioxideConcentrationMeasurementLookup implements Function0 {
   public NitrogenDioxideConcentrationMeasurementLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      NitrogenDioxideConcentrationMeasurement.Companion companion = NitrogenDioxideConcentrationMeasurement.Companion;
      return (NitrogenDioxideConcentrationMeasurement) this.traitProvider.trait(companion);
   }
}

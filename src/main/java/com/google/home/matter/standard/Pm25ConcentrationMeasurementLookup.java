/*
 * Deferred lookup of the Pm25ConcentrationMeasurement trait: every invoke queries the stored
 * TraitProvider by companion and casts, so a wrongly typed answer throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class Pm25ConcentrationMeasurementLookup implements Function0 {
   public Pm25ConcentrationMeasurementLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Pm25ConcentrationMeasurement.Companion companion = Pm25ConcentrationMeasurement.Companion;
      return (Pm25ConcentrationMeasurement) this.traitProvider.trait(companion);
   }
}

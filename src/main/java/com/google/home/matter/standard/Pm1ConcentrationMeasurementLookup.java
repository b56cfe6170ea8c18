/*
 * Deferred lookup of the Pm1ConcentrationMeasurement trait: every invoke queries the stored
 * TraitProvider by companion and casts, so a wrongly typed answer throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class Pm1ConcentrationMeasurementLookup implements Function0 {
   public Pm1ConcentrationMeasurementLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Pm1ConcentrationMeasurement.Companion companion = Pm1ConcentrationMeasurement.Companion;
      return (Pm1ConcentrationMeasurement) this.traitProvider.trait(companion);
   }
}

/*
 * Deferred lookup of the OzoneConcentrationMeasurement trait: every invoke queries the stored
 * TraitProvider by companion and casts, so a wrongly typed answer throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OzoneConcentrationMeasurementLookup implements Function0 {
   public OzoneConcentrationMeasurementLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      OzoneConcentrationMeasurement.Companion companion = OzoneConcentrationMeasurement.Companion;
      return (OzoneConcentrationMeasurement) this.traitProvider.trait(companion);
   }
}

/*
 * Stores a TraitProvider and, each time invoke runs, returns its trait() result for
 * CarbonDioxideConcentrationMeasurement.Companion; nothing is looked up at construction, so the
 * provider is queried once per invoke.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.CarbonDioxideConcentrationMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaej implements Function0<Object> {
   public zbaej(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      CarbonDioxideConcentrationMeasurement.Companion companion = CarbonDioxideConcentrationMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Defers the CarbonMonoxideConcentrationMeasurement lookup: the constructor only stores the
 * TraitProvider, and each invoke calls trait() with that measurement's Companion and returns the
 * result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.CarbonMonoxideConcentrationMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaeo implements Function0<Object> {
   public zbaeo(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      CarbonMonoxideConcentrationMeasurement.Companion companion = CarbonMonoxideConcentrationMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

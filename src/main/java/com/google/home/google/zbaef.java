/*
 * Each invoke asks the TraitProvider captured at construction for the
 * SmokeLevelConcentrationMeasurement.Companion trait and returns that result, so nothing is
 * fetched until the function runs.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaef implements Function0<Object> {
   public zbaef(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      SmokeLevelConcentrationMeasurement.Companion companion = SmokeLevelConcentrationMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

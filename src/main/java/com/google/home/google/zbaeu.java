/*
 * Holds the TraitProvider passed to the constructor and, whenever invoke runs, returns its trait()
 * result for TemperatureMeasurement.Companion, so each call repeats the lookup.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.TemperatureMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaeu implements Function0<Object> {
   public zbaeu(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      TemperatureMeasurement.Companion companion = TemperatureMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

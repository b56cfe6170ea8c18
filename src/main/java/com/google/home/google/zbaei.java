/*
 * Delays a PressureMeasurement lookup: the constructor only stores the TraitProvider, and each
 * invoke calls its trait() with PressureMeasurement.Companion and returns the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.PressureMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaei implements Function0<Object> {
   public zbaei(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      PressureMeasurement.Companion companion = PressureMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

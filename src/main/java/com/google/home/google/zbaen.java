/*
 * Stores the TraitProvider given at construction; each invoke passes
 * TemperatureMeasurement.Companion to its trait() and returns that value, querying the provider
 * afresh every call.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.TemperatureMeasurement;

import kotlin.jvm.functions.Function0;

final class zbaen implements Function0<Object> {
   public zbaen(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      TemperatureMeasurement.Companion companion = TemperatureMeasurement.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

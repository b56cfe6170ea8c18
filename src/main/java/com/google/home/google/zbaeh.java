/*
 * Wraps a TraitProvider so that each invoke fetches the AirQuality.Companion trait from the Matter
 * standard set and returns it, instead of reading it at construction.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.AirQuality;

import kotlin.jvm.functions.Function0;

final class zbaeh implements Function0<Object> {
   public zbaeh(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      AirQuality.Companion companion = AirQuality.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

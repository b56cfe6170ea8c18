/*
 * Defers fetching the ExtendedAirQuality.Companion trait: invoke queries the stored TraitProvider
 * afresh and returns its trait() result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaeg implements Function0<Object> {
   public zbaeg(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      ExtendedAirQuality.Companion companion = ExtendedAirQuality.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Defers a lookup: invoke hands PreFilterMonitoring.Companion to the TraitProvider kept from
 * construction and returns what trait() gives back, once per call.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaec implements Function0<Object> {
   public zbaec(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      PreFilterMonitoring.Companion companion = PreFilterMonitoring.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

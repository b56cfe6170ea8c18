/*
 * Each invoke passes PreFilterMonitoring.Companion to the TraitProvider stored at construction and
 * returns the result of trait(), so the lookup waits until called.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbady implements Function0<Object> {
   public zbady(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      PreFilterMonitoring.Companion companion = PreFilterMonitoring.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Defers a trait lookup: each invoke asks the TraitProvider given at construction for the
 * FilterMonitoring.Companion trait and returns it.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbadx implements Function0<Object> {
   public zbadx(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      FilterMonitoring.Companion companion = FilterMonitoring.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

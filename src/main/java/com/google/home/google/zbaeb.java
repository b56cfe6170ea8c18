/*
 * Each invoke fetches the FilterMonitoring.Companion trait from the TraitProvider captured at
 * construction and returns it, delaying the lookup until called.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaeb implements Function0<Object> {
   public zbaeb(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      FilterMonitoring.Companion companion = FilterMonitoring.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

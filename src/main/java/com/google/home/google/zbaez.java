/*
 * Each invoke asks the TraitProvider captured at construction for the Cook.Companion trait and
 * returns it, fetching afresh per call.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaez implements Function0<Object> {
   public zbaez(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      Cook.Companion companion = Cook.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Each invoke asks the TraitProvider captured at construction for the Timer.Companion trait and
 * returns it, fetching afresh per call.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaex implements Function0<Object> {
   public zbaex(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      Timer.Companion companion = Timer.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

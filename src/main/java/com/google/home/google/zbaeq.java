/*
 * Each invoke asks the stored TraitProvider for the OpenClose.Companion trait and returns it, so
 * the lookup waits until the call.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaeq implements Function0<Object> {
   public zbaeq(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      OpenClose.Companion companion = OpenClose.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Keeps a TraitProvider and returns its trait() result for the Matter standard
 * OperationalState.Companion whenever invoke runs, so the lookup happens at call time.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.OperationalState;

import kotlin.jvm.functions.Function0;

final class zbafa implements Function0<Object> {
   public zbafa(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      OperationalState.Companion companion = OperationalState.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}

/*
 * Returns a new MeterStateTrait.CurrentMeterStateData on each invoke, via the single shared
 * instance that the static initializer stores in zba.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbafz implements Function0 {
   static final zbafz zba;

   private zbafz() {
   }

   @Override
   public final Object invoke() {
      return new MeterStateTrait.CurrentMeterStateData();
   }

   static {
      zbafz instance = new zbafz();
      zba = instance;
   }
}

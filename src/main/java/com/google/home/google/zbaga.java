/*
 * Returns a new MeterStateTrait.SupportedMeterState on each invoke, via the single shared instance
 * that the static initializer stores in zba.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbaga implements Function0 {
   static final zbaga zba;

   private zbaga() {
   }

   @Override
   public final Object invoke() {
      return new MeterStateTrait.SupportedMeterState();
   }

   static {
      zbaga instance = new zbaga();
      zba = instance;
   }
}

package com.google.home.google;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless instance; invoke returns a new CurrentMeterStateData on each call, never a
 * cached one.
 */
final class zbafz implements Function0 {
   static final zbafz zba;

   private zbafz() {
   }

   @Override
   public final Object invoke() {
      // Reading the field makes sure the adapter class is initialized.
      int adapterConstant = MeterStateTrait.Attributes.Adapter.zbb;
      return new MeterStateTrait.CurrentMeterStateData(null, null, null, 0L, 0L, 0.0F, 63, null);
   }

   static {
      zbafz instance = new zbafz();
      zba = instance;
   }
}

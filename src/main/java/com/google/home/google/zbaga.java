package com.google.home.google;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless instance; invoke builds a new SupportedMeterState each time it is called.
 */
final class zbaga implements Function0 {
   static final zbaga zba;

   private zbaga() {
   }

   @Override
   public final Object invoke() {
      // Reading the field makes sure the adapter class is initialized.
      int adapterConstant = MeterStateTrait.Attributes.Adapter.zbb;
      return new MeterStateTrait.SupportedMeterState(null, null, null, null, 0.0F, 0, 63, null);
   }

   static {
      zbaga instance = new zbaga();
      zba = instance;
   }
}

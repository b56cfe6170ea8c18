/*
 * Returns a new TrustedTimeSourceStruct on each invoke, with zero byte, long and short arguments.
 * It is reachable only through INSTANCE because the constructor is private.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TrustedTimeSourceFactory implements Function0 {
   static final TrustedTimeSourceFactory INSTANCE = new TrustedTimeSourceFactory();

   private TrustedTimeSourceFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = TimeSynchronizationTrait.Attributes.Adapter.ADAPTER_ID;
      return new TimeSynchronizationTrait.TrustedTimeSourceStruct((byte)0, 0L, (short)0, 7, null);
   }
}

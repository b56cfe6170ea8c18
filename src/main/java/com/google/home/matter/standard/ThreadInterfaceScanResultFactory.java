/*
 * Singleton function that returns a new ThreadInterfaceScanResultStruct per call, built from zero
 * numbers, three nulls and the fixed value 255.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThreadInterfaceScanResultFactory implements Function0 {
   static final ThreadInterfaceScanResultFactory INSTANCE = new ThreadInterfaceScanResultFactory();

   private ThreadInterfaceScanResultFactory() {}

   @Override
   public final Object invoke() {
      return new NetworkCommissioningTrait.ThreadInterfaceScanResultStruct((short) 0, 0L, null, (short) 0, (byte) 0, null, (byte) 0, (byte) 0, 255, null);
   }
}

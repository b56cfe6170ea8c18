/*
 * Singleton function that returns a new WiFiInterfaceScanResultStruct per call, built from five
 * nulls, two zeros and the fixed value 63.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class WiFiInterfaceScanResultFactory implements Function0 {
   static final WiFiInterfaceScanResultFactory INSTANCE = new WiFiInterfaceScanResultFactory();

   private WiFiInterfaceScanResultFactory() {}

   @Override
   public final Object invoke() {
      return new NetworkCommissioningTrait.WiFiInterfaceScanResultStruct(null, null, null, (short) 0, null, (byte) 0, 63, null);
   }
}

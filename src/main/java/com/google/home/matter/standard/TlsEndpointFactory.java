/*
 * Produces TlsEndpointStruct objects from the same argument list as TlsEndpointDefaultFactory, so
 * both return structs built alike, and each call returns a separate object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TlsEndpointFactory implements Function0 {
   static final TlsEndpointFactory INSTANCE = new TlsEndpointFactory();

   private TlsEndpointFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = TlsClientManagementTrait.Attributes.Adapter.ADAPTER_ID;
      return new TlsClientManagementTrait.TlsEndpointStruct(
         (short)0, null, (short)0, (short)0, null, (byte)0, (byte)0, 127, null
      );
   }
}

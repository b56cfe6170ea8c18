/*
 * Builds TlsCertStruct objects from the same arguments as TlsCertDefaultFactory, one new object
 * per invoke, so neither factory hands back a shared instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TlsCertFactory implements Function0 {
   static final TlsCertFactory INSTANCE = new TlsCertFactory();

   private TlsCertFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = TlsCertificateManagementTrait.Attributes.Adapter.ADAPTER_ID;
      return new TlsCertificateManagementTrait.TlsCertStruct((short)0, null, (byte)0, 7, null);
   }
}

/*
 * Creates TlsClientCertificateDetailStruct objects from arguments identical to those in
 * TlsClientCertificateDetailDefaultFactory. The two produce alike structs only while their
 * argument lists match, and each invoke returns a new object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TlsClientCertificateDetailFactory implements Function0 {
   static final TlsClientCertificateDetailFactory INSTANCE = new TlsClientCertificateDetailFactory();

   private TlsClientCertificateDetailFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = TlsCertificateManagementTrait.Attributes.Adapter.ADAPTER_ID;
      return new TlsCertificateManagementTrait.TlsClientCertificateDetailStruct((short)0, null, null, (byte)0, 15, null);
   }
}

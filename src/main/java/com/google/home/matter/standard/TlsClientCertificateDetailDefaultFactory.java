/*
 * Returns a fresh TlsClientCertificateDetailStruct on each invoke, with zero for its short and
 * byte arguments and null for its two reference arguments, reached through INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TlsClientCertificateDetailDefaultFactory implements Function0 {
   static final TlsClientCertificateDetailDefaultFactory INSTANCE = new TlsClientCertificateDetailDefaultFactory();

   private TlsClientCertificateDetailDefaultFactory() {
   }

   @Override
   public final Object invoke() {
      return new TlsCertificateManagementTrait.TlsClientCertificateDetailStruct(
         (short)0, null, null, (byte)0, 15, null
      );
   }
}

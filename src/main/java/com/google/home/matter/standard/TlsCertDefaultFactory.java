/*
 * Supplies a new TlsCertStruct, with zero short and byte arguments and a null reference, whenever
 * invoke is called on INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TlsCertDefaultFactory implements Function0 {
   static final TlsCertDefaultFactory INSTANCE = new TlsCertDefaultFactory();

   private TlsCertDefaultFactory() {
   }

   @Override
   public final Object invoke() {
      return new TlsCertificateManagementTrait.TlsCertStruct(
         (short)0, null, (byte)0, 7, null
      );
   }
}

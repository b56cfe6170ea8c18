/*
 * Supplies a new TlsEndpointStruct on each invoke, with zero for its short and byte arguments and
 * null for its reference arguments. It is reached through the single INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TlsEndpointDefaultFactory implements Function0 {
   static final TlsEndpointDefaultFactory INSTANCE = new TlsEndpointDefaultFactory();

   private TlsEndpointDefaultFactory() {
   }

   @Override
   public final Object invoke() {
      return new TlsClientManagementTrait.TlsEndpointStruct(
         (short)0,
         null,
         (short)0,
         (short)0,
         null,
         (byte)0,
         (byte)0,
         127,
         null
      );
   }
}

/*
 * Builds a new NeighborTableStruct on each invoke through INSTANCE. Its numeric arguments are
 * zero, its four booleans false and its reference arguments null, so every caller gets a separate
 * placeholder row.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThreadNeighborTableFactory implements Function0 {
   static final ThreadNeighborTableFactory INSTANCE = new ThreadNeighborTableFactory();

   private ThreadNeighborTableFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = ThreadNetworkDiagnosticsTrait.Attributes.Adapter.ADAPTER_ID;
      return new ThreadNetworkDiagnosticsTrait.NeighborTableStruct(
         0L,
         0,
         (short)0,
         0,
         0,
         (byte)0,
         null,
         null,
         (byte)0,
         (byte)0,
         false,
         false,
         false,
         false,
         16383,
         null
      );
   }
}

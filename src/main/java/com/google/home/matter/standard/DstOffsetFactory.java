/*
 * Builds a new DstOffsetStruct from zero and null arguments each time invoke runs.
 * DstOffsetDefaultFactory passes the identical argument list, so both factories yield structs
 * built alike.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DstOffsetFactory implements Function0 {
   static final DstOffsetFactory INSTANCE = new DstOffsetFactory();

   private DstOffsetFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = TimeSynchronizationTrait.Attributes.Adapter.ADAPTER_ID;
      return new TimeSynchronizationTrait.DstOffsetStruct(0, 0L, null, 7, null);
   }
}

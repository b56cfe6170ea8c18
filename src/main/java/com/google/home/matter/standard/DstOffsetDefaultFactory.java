/*
 * Supplies, through the single INSTANCE, a new TimeSynchronizationTrait.DstOffsetStruct built from
 * zero and null arguments on every invoke, so each caller receives its own object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DstOffsetDefaultFactory implements Function0 {
   static final DstOffsetDefaultFactory INSTANCE = new DstOffsetDefaultFactory();

   private DstOffsetDefaultFactory() {
   }

   @Override
   public final Object invoke() {
      return new TimeSynchronizationTrait.DstOffsetStruct(0, 0L, null, 7, null);
   }
}

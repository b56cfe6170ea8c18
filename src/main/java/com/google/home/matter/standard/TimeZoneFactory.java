/*
 * Creates a TimeZoneStruct from the same zero and null arguments as TimeZoneDefaultFactory, one
 * new object per invoke, so the two factories yield structs built alike.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TimeZoneFactory implements Function0 {
   static final TimeZoneFactory INSTANCE = new TimeZoneFactory();

   private TimeZoneFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = TimeSynchronizationTrait.Attributes.Adapter.ADAPTER_ID;
      return new TimeSynchronizationTrait.TimeZoneStruct(0, 0L, null, 7, null);
   }
}

/*
 * Returns a new TimeZoneStruct on each invoke via INSTANCE, with zero int and long arguments and a
 * null reference.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TimeZoneDefaultFactory implements Function0 {
   static final TimeZoneDefaultFactory INSTANCE = new TimeZoneDefaultFactory();

   private TimeZoneDefaultFactory() {
   }

   @Override
   public final Object invoke() {
      return new TimeSynchronizationTrait.TimeZoneStruct(0, 0L, null, 7, null);
   }
}

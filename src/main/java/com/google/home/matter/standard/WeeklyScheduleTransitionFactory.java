/*
 * Builds a new WeeklyScheduleTransitionStruct on each invoke from the same arguments as
 * ThermostatDefaultTransitionFactory.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class WeeklyScheduleTransitionFactory implements Function0 {
   static final WeeklyScheduleTransitionFactory INSTANCE = new WeeklyScheduleTransitionFactory();

   private WeeklyScheduleTransitionFactory() {
   }

   @Override
   public final Object invoke() {
      return new ThermostatTrait.WeeklyScheduleTransitionStruct((short)0, null, null, 7, null);
   }
}

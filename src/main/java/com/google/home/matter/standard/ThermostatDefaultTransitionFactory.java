/*
 * Returns a new WeeklyScheduleTransitionStruct with a zero short and two null arguments on each
 * invoke. It is reached only through INSTANCE, since the constructor is private.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThermostatDefaultTransitionFactory implements Function0 {
   static final ThermostatDefaultTransitionFactory INSTANCE = new ThermostatDefaultTransitionFactory();

   private ThermostatDefaultTransitionFactory() {
   }

   @Override
   public final Object invoke() {
      return new ThermostatTrait.WeeklyScheduleTransitionStruct((short)0, null, null, 7, null);
   }
}

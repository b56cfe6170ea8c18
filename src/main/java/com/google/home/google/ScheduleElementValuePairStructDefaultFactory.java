/*
 * Supplies a default ExtendedThermostatTrait.ScheduleElementValuePairStruct as a Kotlin Function0.
 * Callers reach it only through the static INSTANCE, because the constructor is private, and it
 * holds no state of its own.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ScheduleElementValuePairStructDefaultFactory implements Function0 {
  static final ScheduleElementValuePairStructDefaultFactory INSTANCE = new ScheduleElementValuePairStructDefaultFactory();

  private ScheduleElementValuePairStructDefaultFactory() {}

  @Override public final Object invoke() {
    // A separate ScheduleElementValuePairStruct is returned on every call.
    return new ExtendedThermostatTrait.ScheduleElementValuePairStruct();
  }
}

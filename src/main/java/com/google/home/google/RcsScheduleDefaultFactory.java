/*
 * Supplies a default ExtendedThermostatTrait.RcsSchedule through the shared INSTANCE, and each
 * invoke returns a new object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsScheduleDefaultFactory implements Function0 {
  static final RcsScheduleDefaultFactory INSTANCE = new RcsScheduleDefaultFactory();

  private RcsScheduleDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSchedule();
  }
}

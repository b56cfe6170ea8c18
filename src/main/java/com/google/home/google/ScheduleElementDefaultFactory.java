package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ScheduleElementDefaultFactory implements Function0 {
  static final ScheduleElementDefaultFactory INSTANCE = new ScheduleElementDefaultFactory();

  private ScheduleElementDefaultFactory() {}

  @Override public final Object invoke() {
    // A new ScheduleElement is returned on every call.
    return new ExtendedThermostatTrait.ScheduleElement();
  }
}

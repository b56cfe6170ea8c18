package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TimeOfDayDefaultFactory implements Function0 {
  static final TimeOfDayDefaultFactory INSTANCE = new TimeOfDayDefaultFactory();

  private TimeOfDayDefaultFactory() {}

  @Override public final Object invoke() {
    // A new TimeOfDay is built on each call.
    return new ExtendedThermostatTrait.TimeOfDay();
  }
}

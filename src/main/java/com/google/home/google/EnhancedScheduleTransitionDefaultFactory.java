package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnhancedScheduleTransitionDefaultFactory implements Function0 {
  static final EnhancedScheduleTransitionDefaultFactory INSTANCE = new EnhancedScheduleTransitionDefaultFactory();

  private EnhancedScheduleTransitionDefaultFactory() {}

  @Override public final Object invoke() {
    // The short argument is zero and the rest are null, giving a new transition per call.
    return new ExtendedThermostatTrait.EnhancedScheduleTransition();
  }
}

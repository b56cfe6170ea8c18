/*
 * Supplies a default ExtendedThermostatTrait.EnhancedScheduleTransition as a Kotlin Function0.
 * Callers reach it only through the static INSTANCE, because the constructor is private.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnhancedScheduleTransitionDefaultFactory implements Function0 {
  static final EnhancedScheduleTransitionDefaultFactory INSTANCE = new EnhancedScheduleTransitionDefaultFactory();

  private EnhancedScheduleTransitionDefaultFactory() {}

  @Override public final Object invoke() {
    // Each call gives a new transition.
    return new ExtendedThermostatTrait.EnhancedScheduleTransition();
  }
}

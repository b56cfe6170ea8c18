/*
 * Supplies a default ExtendedThermostatTrait.EnhancedScheduleElement through the shared INSTANCE,
 * and each invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnhancedScheduleElementDefaultFactory implements Function0 {
  static final EnhancedScheduleElementDefaultFactory INSTANCE = new EnhancedScheduleElementDefaultFactory();

  private EnhancedScheduleElementDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.EnhancedScheduleElement();
  }
}

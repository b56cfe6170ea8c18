/*
 * Supplies a default ExtendedThermostatTrait.CompatibleSensor through the shared INSTANCE, and
 * each invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CompatibleSensorDefaultFactory implements Function0 {
  static final CompatibleSensorDefaultFactory INSTANCE = new CompatibleSensorDefaultFactory();

  private CompatibleSensorDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.CompatibleSensor();
  }
}

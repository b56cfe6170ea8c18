/*
 * Supplies a new ExtendedThermostatTrait.TemperatureThreshold on each invoke through the shared
 * INSTANCE. It uses the four-argument constructor, starting from a short zero and false.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureThresholdDefaultFactory implements Function0 {
  static final TemperatureThresholdDefaultFactory INSTANCE = new TemperatureThresholdDefaultFactory();

  private TemperatureThresholdDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.TemperatureThreshold((short)0, false, 3, null);
  }
}

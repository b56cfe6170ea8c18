/*
 * Supplies a new ExtendedThermostatTrait.TemperatureThreshold on each invoke. It passes the same
 * four constructor arguments as TemperatureThresholdDefaultFactory, so the two give identical
 * defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureThresholdDefaultFactory2 implements Function0 {
  static final TemperatureThresholdDefaultFactory2 INSTANCE = new TemperatureThresholdDefaultFactory2();

  private TemperatureThresholdDefaultFactory2() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.TemperatureThreshold((short)0, false, 3, null);
  }
}

/*
 * Supplies a new ExtendedThermostatTrait.TemperatureSetPoint on each invoke. Unlike
 * TemperatureSetPointDefaultFactory, it calls the nine-argument constructor with the fixed values
 * shown.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureSetPointDefaultFactory2 implements Function0 {
  static final TemperatureSetPointDefaultFactory2 INSTANCE = new TemperatureSetPointDefaultFactory2();

  private TemperatureSetPointDefaultFactory2() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.TemperatureSetPoint(null, 0, 0, null, null, null, null, 127, null);
  }
}

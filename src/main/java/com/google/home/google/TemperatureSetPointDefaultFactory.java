/*
 * Supplies a default ExtendedThermostatTrait.TemperatureSetPoint as a Kotlin Function0. Callers
 * reach it only through the static INSTANCE, because the constructor is private.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureSetPointDefaultFactory implements Function0 {
  static final TemperatureSetPointDefaultFactory INSTANCE = new TemperatureSetPointDefaultFactory();

  private TemperatureSetPointDefaultFactory() {}

  @Override public final Object invoke() {
    // Each call returns a new TemperatureSetPoint.
    return new ExtendedThermostatTrait.TemperatureSetPoint();
  }
}

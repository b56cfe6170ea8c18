/*
 * Supplies a default ExtendedThermostatTrait.TemperatureSample through the shared INSTANCE, and
 * each invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureSampleDefaultFactory implements Function0 {
  static final TemperatureSampleDefaultFactory INSTANCE = new TemperatureSampleDefaultFactory();

  private TemperatureSampleDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.TemperatureSample();
  }
}

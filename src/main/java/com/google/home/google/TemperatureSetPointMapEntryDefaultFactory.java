/*
 * Supplies a default ExtendedThermostatTrait.TemperatureSetPointMapEntry as a Kotlin Function0.
 * Callers reach it only through the static INSTANCE, because the private constructor blocks any
 * other instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureSetPointMapEntryDefaultFactory implements Function0 {
  static final TemperatureSetPointMapEntryDefaultFactory INSTANCE = new TemperatureSetPointMapEntryDefaultFactory();

  private TemperatureSetPointMapEntryDefaultFactory() {}

  @Override public final Object invoke() {
    // A new TemperatureSetPointMapEntry is created per call.
    return new ExtendedThermostatTrait.TemperatureSetPointMapEntry();
  }
}

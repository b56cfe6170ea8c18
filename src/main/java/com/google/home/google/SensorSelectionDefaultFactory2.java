/*
 * Supplies a new ExtendedThermostatTrait.SensorSelection on each invoke. Unlike
 * SensorSelectionDefaultFactory, it calls the four-argument constructor with the fixed values
 * shown.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SensorSelectionDefaultFactory2 implements Function0 {
  static final SensorSelectionDefaultFactory2 INSTANCE = new SensorSelectionDefaultFactory2();

  private SensorSelectionDefaultFactory2() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.SensorSelection(null, false, 3, null);
  }
}

/*
 * Supplies a new ExtendedThermostatTrait.SensorSelection on each invoke. It uses the same four
 * constructor arguments as SensorSelectionDefaultFactory2, so the defaults are identical.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SensorSelectionDefaultFactory3 implements Function0 {
  static final SensorSelectionDefaultFactory3 INSTANCE = new SensorSelectionDefaultFactory3();

  private SensorSelectionDefaultFactory3() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.SensorSelection(null, false, 3, null);
  }
}

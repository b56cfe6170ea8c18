/*
 * Supplies a new ExtendedThermostatTrait.SensorSelection on each invoke. It uses the same four
 * constructor arguments as SensorSelectionDefaultFactory2, so the defaults are identical.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SensorSelectionDefaultFactory6 implements Function0 {
  static final SensorSelectionDefaultFactory6 INSTANCE = new SensorSelectionDefaultFactory6();

  private SensorSelectionDefaultFactory6() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.SensorSelection(null, false, 3, null);
  }
}

/*
 * Supplies a new ExtendedThermostatTrait.RcsSourceSelection on each invoke. It uses the same four
 * constructor arguments as RcsSourceSelectionDefaultFactory2, so the two give identical defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSourceSelectionDefaultFactory3 implements Function0 {
  static final RcsSourceSelectionDefaultFactory3 INSTANCE = new RcsSourceSelectionDefaultFactory3();

  private RcsSourceSelectionDefaultFactory3() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSourceSelection(null, null, 3, null);
  }
}

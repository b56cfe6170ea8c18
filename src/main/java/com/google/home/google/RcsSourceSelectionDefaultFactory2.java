/*
 * Supplies a new ExtendedThermostatTrait.RcsSourceSelection on each invoke. Unlike
 * RcsSourceSelectionDefaultFactory, it calls the four-argument constructor with the fixed values
 * shown.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSourceSelectionDefaultFactory2 implements Function0 {
  static final RcsSourceSelectionDefaultFactory2 INSTANCE = new RcsSourceSelectionDefaultFactory2();

  private RcsSourceSelectionDefaultFactory2() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSourceSelection(null, null, 3, null);
  }
}

/*
 * Supplies a default ExtendedThermostatTrait.SensorSelection through the shared INSTANCE, and each
 * invoke builds a new one with the no-argument constructor.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SensorSelectionDefaultFactory implements Function0 {
  static final SensorSelectionDefaultFactory INSTANCE = new SensorSelectionDefaultFactory();

  private SensorSelectionDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.SensorSelection();
  }
}

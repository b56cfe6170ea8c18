/*
 * Supplies a default ExtendedThermostatTrait.RcsSourceSelection through the shared INSTANCE, and
 * each invoke builds a new one with the no-argument constructor.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSourceSelectionDefaultFactory implements Function0 {
  static final RcsSourceSelectionDefaultFactory INSTANCE = new RcsSourceSelectionDefaultFactory();

  private RcsSourceSelectionDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSourceSelection();
  }
}

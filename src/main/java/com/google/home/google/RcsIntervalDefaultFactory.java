/*
 * Supplies a default ExtendedThermostatTrait.RcsInterval through the shared INSTANCE, and each
 * invoke returns a new object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsIntervalDefaultFactory implements Function0 {
  static final RcsIntervalDefaultFactory INSTANCE = new RcsIntervalDefaultFactory();

  private RcsIntervalDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsInterval();
  }
}

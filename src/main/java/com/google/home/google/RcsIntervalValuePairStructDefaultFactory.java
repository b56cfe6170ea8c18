/*
 * Supplies a default ExtendedThermostatTrait.RcsIntervalValuePairStruct through the shared
 * INSTANCE. Each invoke builds a new object with the no-argument constructor, so callers never
 * share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsIntervalValuePairStructDefaultFactory implements Function0 {
  static final RcsIntervalValuePairStructDefaultFactory INSTANCE = new RcsIntervalValuePairStructDefaultFactory();

  private RcsIntervalValuePairStructDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsIntervalValuePairStruct();
  }
}

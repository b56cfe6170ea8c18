/*
 * Supplies a default ExtendedThermostatTrait.RcsSensorInsightsValuePairStruct through the shared
 * INSTANCE. Each invoke builds a new object with the no-argument constructor, so callers never
 * share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSensorInsightsValuePairStructDefaultFactory implements Function0 {
  static final RcsSensorInsightsValuePairStructDefaultFactory INSTANCE = new RcsSensorInsightsValuePairStructDefaultFactory();

  private RcsSensorInsightsValuePairStructDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSensorInsightsValuePairStruct();
  }
}

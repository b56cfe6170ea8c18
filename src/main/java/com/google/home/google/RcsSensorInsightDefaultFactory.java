/*
 * Supplies a default ExtendedThermostatTrait.RcsSensorInsight through the shared INSTANCE, and
 * each invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSensorInsightDefaultFactory implements Function0 {
  static final RcsSensorInsightDefaultFactory INSTANCE = new RcsSensorInsightDefaultFactory();

  private RcsSensorInsightDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSensorInsight();
  }
}

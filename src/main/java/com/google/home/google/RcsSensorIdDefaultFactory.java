/*
 * Supplies a default ExtendedThermostatTrait.RcsSensorId through the shared INSTANCE, and each
 * invoke returns a new object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSensorIdDefaultFactory implements Function0 {
  static final RcsSensorIdDefaultFactory INSTANCE = new RcsSensorIdDefaultFactory();

  private RcsSensorIdDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSensorId();
  }
}

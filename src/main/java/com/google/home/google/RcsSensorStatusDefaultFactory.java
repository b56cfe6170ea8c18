/*
 * Supplies a default ExtendedThermostatTrait.RcsSensorStatus through the shared INSTANCE, and each
 * invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSensorStatusDefaultFactory implements Function0 {
  static final RcsSensorStatusDefaultFactory INSTANCE = new RcsSensorStatusDefaultFactory();

  private RcsSensorStatusDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSensorStatus();
  }
}

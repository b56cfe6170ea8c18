/*
 * Supplies a default ExtendedThermostatTrait.RcsSensorStatusesValuePairStruct through the shared
 * INSTANCE. Each invoke builds a new object with the no-argument constructor, so callers never
 * share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsSensorStatusesValuePairStructDefaultFactory implements Function0 {
  static final RcsSensorStatusesValuePairStructDefaultFactory INSTANCE = new RcsSensorStatusesValuePairStructDefaultFactory();

  private RcsSensorStatusesValuePairStructDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsSensorStatusesValuePairStruct();
  }
}

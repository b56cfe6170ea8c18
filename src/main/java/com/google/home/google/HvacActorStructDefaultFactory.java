/*
 * Supplies a default ExtendedThermostatTrait.HvacActorStruct through the shared INSTANCE. Each
 * invoke builds a new one with the five-argument constructor and the fixed values shown.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructDefaultFactory implements Function0 {
  static final HvacActorStructDefaultFactory INSTANCE = new HvacActorStructDefaultFactory();

  private HvacActorStructDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
  }
}

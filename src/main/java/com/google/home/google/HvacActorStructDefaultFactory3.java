/*
 * Supplies a new ExtendedThermostatTrait.HvacActorStruct on each invoke. It uses the same five
 * constructor arguments as HvacActorStructDefaultFactory, so the defaults it gives are identical.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructDefaultFactory3 implements Function0 {
  static final HvacActorStructDefaultFactory3 INSTANCE = new HvacActorStructDefaultFactory3();

  private HvacActorStructDefaultFactory3() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
  }
}

/*
 * Supplies a new ExtendedThermostatTrait.HvacActorStruct on each invoke. It uses the same five
 * constructor arguments as HvacActorStructDefaultFactory, so the defaults it gives are identical.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructDefaultFactory2 implements Function0 {
  static final HvacActorStructDefaultFactory2 INSTANCE = new HvacActorStructDefaultFactory2();

  private HvacActorStructDefaultFactory2() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
  }
}

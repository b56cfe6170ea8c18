/*
 * Supplies a new ExtendedThermostatTrait.HvacActorStruct on each invoke. It uses the same five
 * constructor arguments as HvacActorStructDefaultFactory, so the defaults it gives are identical.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructDefaultFactory4 implements Function0 {
  static final HvacActorStructDefaultFactory4 INSTANCE = new HvacActorStructDefaultFactory4();

  private HvacActorStructDefaultFactory4() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
  }
}

/*
 * Returns a new FanState on each invoke from one shared instance made at class initialization,
 * passing null, false and null as its leading arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class FanStateDefaultFactoryAlt implements Function0<ThermostatFanControlTrait.FanState> {

  static final FanStateDefaultFactoryAlt instance;

  static {
    instance = new FanStateDefaultFactoryAlt();
  }

  private FanStateDefaultFactoryAlt() {}

  @Override
  public final ThermostatFanControlTrait.FanState invoke() {
    return new ThermostatFanControlTrait.FanState(
        null, false, null, 7, null);
  }
}

/*
 * Supplies a fresh FanState on every invoke through a single instance built by the static
 * initializer, which the private constructor keeps unique.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class FanStateDefaultFactory implements Function0<ThermostatFanControlTrait.FanState> {

  static final FanStateDefaultFactory instance;

  static {
    instance = new FanStateDefaultFactory();
  }

  private FanStateDefaultFactory() {}

  @Override
  public final ThermostatFanControlTrait.FanState invoke() {
    // Every field takes its declared default.
    return new ThermostatFanControlTrait.FanState();
  }
}

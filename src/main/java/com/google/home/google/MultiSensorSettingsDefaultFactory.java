/*
 * Supplies a default ExtendedThermostatTrait.MultiSensorSettings through the shared INSTANCE, and
 * each invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class MultiSensorSettingsDefaultFactory implements Function0 {
  static final MultiSensorSettingsDefaultFactory INSTANCE = new MultiSensorSettingsDefaultFactory();

  private MultiSensorSettingsDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.MultiSensorSettings();
  }
}

/*
 * Supplies a default ExtendedThermostatTrait.RcsFailsafeState through the shared INSTANCE, and
 * each invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RcsFailsafeStateDefaultFactory implements Function0 {
  static final RcsFailsafeStateDefaultFactory INSTANCE = new RcsFailsafeStateDefaultFactory();

  private RcsFailsafeStateDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.RcsFailsafeState();
  }
}

/*
 * Supplies a default ExtendedThermostatTrait.PresetSynonyms through the shared INSTANCE, and each
 * invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PresetSynonymsDefaultFactory implements Function0 {
  static final PresetSynonymsDefaultFactory INSTANCE = new PresetSynonymsDefaultFactory();

  private PresetSynonymsDefaultFactory() {}

  @Override public final Object invoke() {
    return new ExtendedThermostatTrait.PresetSynonyms();
  }
}

/*
 * Supplies a default FillTrait.AvailableFillLevels through the shared INSTANCE, and each invoke
 * returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableFillLevelsDefaultFactory implements Function0 {
  static final AvailableFillLevelsDefaultFactory INSTANCE = new AvailableFillLevelsDefaultFactory();

  private AvailableFillLevelsDefaultFactory() {}

  @Override public final Object invoke() {
    return new FillTrait.AvailableFillLevels();
  }
}

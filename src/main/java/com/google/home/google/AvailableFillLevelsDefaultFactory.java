package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableFillLevelsDefaultFactory implements Function0 {
  static final AvailableFillLevelsDefaultFactory INSTANCE = new AvailableFillLevelsDefaultFactory();

  private AvailableFillLevelsDefaultFactory() {}

  @Override public final Object invoke() {
    // Keep this after the read above, so FillTrait's adapter is initialized before the levels are
    // built.
    return new FillTrait.AvailableFillLevels();
  }
}

package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableArmLevelsDefaultFactory implements Function0 {
  static final AvailableArmLevelsDefaultFactory INSTANCE = new AvailableArmLevelsDefaultFactory();

  private AvailableArmLevelsDefaultFactory() {}

  @Override public final Object invoke() {
    // Keep this after the read above, so the adapter is initialized before the levels are
    // constructed.
    return new ArmDisarmTrait.AvailableArmLevels();
  }
}

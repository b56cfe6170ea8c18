package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ArmDisarmLevelsDefaultFactory implements Function0 {
  static final ArmDisarmLevelsDefaultFactory INSTANCE = new ArmDisarmLevelsDefaultFactory();

  private ArmDisarmLevelsDefaultFactory() {}

  @Override public final Object invoke() {
    // A new Levels object is returned per call.
    return new ArmDisarmTrait.Levels();
  }
}

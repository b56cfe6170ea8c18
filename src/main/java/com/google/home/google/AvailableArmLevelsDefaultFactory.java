package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableArmLevelsDefaultFactory implements Function0 {
  static final AvailableArmLevelsDefaultFactory INSTANCE = new AvailableArmLevelsDefaultFactory();

  private AvailableArmLevelsDefaultFactory() {}

  @Override public final Object invoke() {
    // Reading this field makes sure the adapter's static initialization has run.
    int adapterInit = ArmDisarmTrait.Attributes.Adapter.classInit;
    // Keep this after the read above, so the adapter is initialized before the levels are
    // constructed.
    return new ArmDisarmTrait.AvailableArmLevels(null, false, 3, null);
  }
}

/*
 * Supplies a default ArmDisarmTrait.AvailableArmLevels through the shared INSTANCE, and each
 * invoke returns a new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableArmLevelsDefaultFactory implements Function0 {
  static final AvailableArmLevelsDefaultFactory INSTANCE = new AvailableArmLevelsDefaultFactory();

  private AvailableArmLevelsDefaultFactory() {}

  @Override public final Object invoke() {
    return new ArmDisarmTrait.AvailableArmLevels();
  }
}

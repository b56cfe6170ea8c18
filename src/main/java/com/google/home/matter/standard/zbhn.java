package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for MptzStruct values. zba is its only instance.
 */
final class zbhn implements Function0 {
  static final zbhn zba = new zbhn();

  private zbhn() {
  }

  @Override
  public final Object invoke() {
    // A new struct is built on every call.
    return new CameraAvSettingsUserLevelManagementTrait.MptzStruct();
  }
}

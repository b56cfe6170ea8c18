package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for preset structs. zba is its only instance.
 */
final class zbhl implements Function0 {
  static final zbhl zba = new zbhl();

  private zbhl() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvSettingsUserLevelManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvSettingsUserLevelManagementTrait.MptzPresetStruct((byte) 0, null, null, 7, null);
  }
}

package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for DptzStruct values. zba is its only instance.
 */
final class zbhm implements Function0 {
  static final zbhm zba = new zbhm();

  private zbhm() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvSettingsUserLevelManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvSettingsUserLevelManagementTrait.DptzStruct((short) 0, null, 3, null);
  }
}

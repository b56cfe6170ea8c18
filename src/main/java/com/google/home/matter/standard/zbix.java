package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for sensor parameter structs. zba is its only instance.
 */
final class zbix implements Function0 {
  static final zbix zba = new zbix();

  private zbix() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvStreamManagementTrait.VideoSensorParamsStruct((short) 0, (short) 0, (short) 0, null, 15, null);
  }
}

package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for audio stream structs. zba is its only instance.
 */
final class zbiu implements Function0 {
  static final zbiu zba = new zbiu();

  private zbiu() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvStreamManagementTrait.AudioStreamStruct((short) 0, null, null, (byte) 0, 0, 0, (byte) 0, (byte) 0, 255, null);
  }
}

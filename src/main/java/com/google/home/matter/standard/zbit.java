package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for video stream structs. zba is its only instance.
 */
final class zbit implements Function0 {
  static final zbit zba = new zbit();

  private zbit() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call, so no caller
    // shares one.
    return new CameraAvStreamManagementTrait.VideoStreamStruct((short) 0, null, null, (short) 0, (short) 0, null, null, 0, 0, (short) 0, null, null, (byte) 0, 8191, null);
  }
}

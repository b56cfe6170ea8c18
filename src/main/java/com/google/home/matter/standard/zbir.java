package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for audio capability structs. zba is its only instance.
 */
final class zbir implements Function0 {
  static final zbir zba = new zbir();

  private zbir() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvStreamManagementTrait.AudioCapabilitiesStruct((byte) 0, null, null, null, 15, null);
  }
}

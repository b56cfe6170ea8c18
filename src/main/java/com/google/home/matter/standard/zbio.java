package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for resolution structs. zba is its only instance.
 */
final class zbio implements Function0 {
  static final zbio zba = new zbio();

  private zbio() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
  }
}

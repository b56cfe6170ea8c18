package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for snapshot stream structs. zba is its only instance.
 */
final class zbiv implements Function0 {
  static final zbiv zba = new zbiv();

  private zbiv() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call, so no caller
    // shares one.
    return new CameraAvStreamManagementTrait.SnapshotStreamStruct((short) 0, null, (short) 0, null, null, (byte) 0, (byte) 0, false, false, null, null, 2047, null);
  }
}

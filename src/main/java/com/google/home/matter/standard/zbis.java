package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for snapshot capability structs. zba is its only instance.
 */
final class zbis implements Function0 {
  static final zbis zba = new zbis();

  private zbis() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvStreamManagementTrait.SnapshotCapabilitiesStruct(null, (short) 0, null, false, null, 31, null);
  }
}

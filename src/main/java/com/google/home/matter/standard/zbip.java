package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Factory for trade-off point structs. zba is its only instance.
 */
final class zbip implements Function0 {
  static final zbip zba = new zbip();

  private zbip() {
  }

  @Override
  public final Object invoke() {
    // Reading the static field makes sure the adapter class is initialized.
    int ignored = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // The adapter is initialized first, and then a new struct is built on every call.
    return new CameraAvStreamManagementTrait.RateDistortionTradeOffPointsStruct(null, null, 0, 7, null);
  }
}

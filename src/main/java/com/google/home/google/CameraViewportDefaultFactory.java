/*
 * Supplies a new ViewportStruct on every invoke through one shared instance built at class
 * initialization, with all four of its short coordinates set to zero.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraViewportDefaultFactory implements Function0<CameraAvStreamManagementTrait.ViewportStruct> {

  static final CameraViewportDefaultFactory instance;

  static {
    instance = new CameraViewportDefaultFactory();
  }

  private CameraViewportDefaultFactory() {}

  @Override
  public final CameraAvStreamManagementTrait.ViewportStruct invoke() {
    // Reads the adapter field so that its class is initialized first.
    int adapterInit = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // Each call builds a distinct object, so nothing is cached beyond the factory instance itself.
    return new CameraAvStreamManagementTrait.ViewportStruct(
        (short) 0, (short) 0, (short) 0, (short) 0, 15, null);
  }
}

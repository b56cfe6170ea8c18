/*
 * Supplies a new VideoSensorParamsStruct on every invoke through one shared instance built at
 * class initialization, once the adapter class has been initialized.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class VideoSensorParamsDefaultFactory implements Function0<CameraAvStreamManagementTrait.VideoSensorParamsStruct> {

  static final VideoSensorParamsDefaultFactory instance;

  static {
    instance = new VideoSensorParamsDefaultFactory();
  }

  private VideoSensorParamsDefaultFactory() {}

  @Override
  public final CameraAvStreamManagementTrait.VideoSensorParamsStruct invoke() {
    // Reads the adapter field so that its class is initialized first.
    int adapterInit = CameraAvStreamManagementTrait.Attributes.Adapter.zbb;
    // Its three short arguments are zero and the fourth object argument is null; each call yields
    // a distinct object.
    return new CameraAvStreamManagementTrait.VideoSensorParamsStruct(
        (short) 0, (short) 0, (short) 0, null, 15, null);
  }
}

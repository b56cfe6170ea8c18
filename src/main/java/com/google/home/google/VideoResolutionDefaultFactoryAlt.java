/*
 * Returns a new VideoResolutionStruct on each invoke from one shared instance made at class
 * initialization, with both of its short dimensions set to zero, so every result starts at 0 by 0.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class VideoResolutionDefaultFactoryAlt implements Function0<CameraAvStreamManagementTrait.VideoResolutionStruct> {

  static final VideoResolutionDefaultFactoryAlt instance;

  static {
    instance = new VideoResolutionDefaultFactoryAlt();
  }

  private VideoResolutionDefaultFactoryAlt() {}

  @Override
  public final CameraAvStreamManagementTrait.VideoResolutionStruct invoke() {
    return new CameraAvStreamManagementTrait.VideoResolutionStruct(
        (short) 0, (short) 0, 3, null);
  }
}

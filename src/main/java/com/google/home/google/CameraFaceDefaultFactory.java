package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraFaceDefaultFactory implements Function0<CameraEventStreamTrait.Face> {

  static final CameraFaceDefaultFactory instance;

  static {
    instance = new CameraFaceDefaultFactory();
  }

  private CameraFaceDefaultFactory() {}

  @Override
  public final CameraEventStreamTrait.Face invoke() {
    // Mask 3 defaults both arguments, so the two nulls are ignored.
    return new CameraEventStreamTrait.Face();
  }
}

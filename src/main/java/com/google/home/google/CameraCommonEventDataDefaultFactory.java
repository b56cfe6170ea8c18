package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraCommonEventDataDefaultFactory implements Function0<CameraEventStreamTrait.CommonEventData> {

  static final CameraCommonEventDataDefaultFactory instance;

  static {
    instance = new CameraCommonEventDataDefaultFactory();
  }

  private CameraCommonEventDataDefaultFactory() {}

  @Override
  public final CameraEventStreamTrait.CommonEventData invoke() {
    // Mask 7 (binary 111) makes all three arguments take their declared defaults; the nulls are
    // ignored.
    return new CameraEventStreamTrait.CommonEventData();
  }
}

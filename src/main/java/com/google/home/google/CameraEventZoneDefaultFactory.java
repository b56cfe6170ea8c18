package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraEventZoneDefaultFactory implements Function0<CameraEventStreamTrait.Zone> {

  static final CameraEventZoneDefaultFactory instance;

  static {
    instance = new CameraEventZoneDefaultFactory();
  }

  private CameraEventZoneDefaultFactory() {}

  @Override
  public final CameraEventStreamTrait.Zone invoke() {
    // Mask 3 defaults both arguments, so the 0L and null passed are ignored.
    return new CameraEventStreamTrait.Zone();
  }
}

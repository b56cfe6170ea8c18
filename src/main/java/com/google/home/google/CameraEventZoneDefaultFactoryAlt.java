/*
 * Returns a new Zone on each invoke from one shared instance made at class initialization, passing
 * zero as its leading long and null after it.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraEventZoneDefaultFactoryAlt implements Function0<CameraEventStreamTrait.Zone> {

  static final CameraEventZoneDefaultFactoryAlt instance;

  static {
    instance = new CameraEventZoneDefaultFactoryAlt();
  }

  private CameraEventZoneDefaultFactoryAlt() {}

  @Override
  public final CameraEventStreamTrait.Zone invoke() {
    return new CameraEventStreamTrait.Zone(0L, null, 3, null);
  }
}

/*
 * Supplies a fresh Zone from its no-argument constructor on each invoke, through one instance the
 * static initializer builds and the private constructor keeps unique.
 */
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
    // Every field takes its declared default.
    return new CameraEventStreamTrait.Zone();
  }
}

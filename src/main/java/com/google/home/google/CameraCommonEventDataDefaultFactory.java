/*
 * Supplies a fresh CommonEventData on every invoke through one shared instance built when the
 * class initializes, and the private constructor keeps that instance the only one.
 */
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
    // Every field takes its declared default.
    return new CameraEventStreamTrait.CommonEventData();
  }
}

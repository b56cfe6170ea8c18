/*
 * Supplies a fresh Face on every invoke through a single instance built by the static initializer,
 * which the private constructor keeps the only one.
 */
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
    // Every field takes its declared default.
    return new CameraEventStreamTrait.Face();
  }
}

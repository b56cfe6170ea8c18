/*
 * Supplies a fresh SessionCaption from its no-argument constructor on each invoke, through one
 * shared instance that the static initializer creates and the private constructor keeps unique.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraSessionCaptionDefaultFactory implements Function0<CameraEventStreamTrait.SessionCaption> {

  static final CameraSessionCaptionDefaultFactory instance;

  static {
    instance = new CameraSessionCaptionDefaultFactory();
  }

  private CameraSessionCaptionDefaultFactory() {}

  @Override
  public final CameraEventStreamTrait.SessionCaption invoke() {
    return new CameraEventStreamTrait.SessionCaption();
  }
}

/*
 * Returns a new MediaUrls from its no-argument constructor on each invoke, via one shared instance
 * built when the class initializes.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraMediaUrlsDefaultFactory implements Function0<CameraEventStreamTrait.MediaUrls> {

  static final CameraMediaUrlsDefaultFactory instance;

  static {
    instance = new CameraMediaUrlsDefaultFactory();
  }

  private CameraMediaUrlsDefaultFactory() {}

  @Override
  public final CameraEventStreamTrait.MediaUrls invoke() {
    return new CameraEventStreamTrait.MediaUrls();
  }
}

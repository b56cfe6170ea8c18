/*
 * Returns a new CommonEventData on each invoke from one shared instance made at class
 * initialization, with null for the three leading object arguments of its constructor.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraCommonEventDataDefaultFactorySix implements Function0<CameraEventStreamTrait.CommonEventData> {

  static final CameraCommonEventDataDefaultFactorySix instance;

  static {
    instance = new CameraCommonEventDataDefaultFactorySix();
  }

  private CameraCommonEventDataDefaultFactorySix() {}

  @Override
  public final CameraEventStreamTrait.CommonEventData invoke() {
    return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
  }
}

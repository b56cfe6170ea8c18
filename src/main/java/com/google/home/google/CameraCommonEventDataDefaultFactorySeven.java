/*
 * Supplies a new CommonEventData on every invoke through the single shared instance built at class
 * initialization, passing null for its three leading object arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraCommonEventDataDefaultFactorySeven implements Function0<CameraEventStreamTrait.CommonEventData> {

  static final CameraCommonEventDataDefaultFactorySeven instance;

  static {
    instance = new CameraCommonEventDataDefaultFactorySeven();
  }

  private CameraCommonEventDataDefaultFactorySeven() {}

  @Override
  public final CameraEventStreamTrait.CommonEventData invoke() {
    return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
  }
}

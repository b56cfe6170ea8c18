/*
 * Returns a new CommonEventData on each invoke from one shared instance made at class
 * initialization, with null for the three leading object arguments of its constructor.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class CameraCommonEventDataDefaultFactoryThree implements Function0<CameraEventStreamTrait.CommonEventData> {

  static final CameraCommonEventDataDefaultFactoryThree instance;

  static {
    instance = new CameraCommonEventDataDefaultFactoryThree();
  }

  private CameraCommonEventDataDefaultFactoryThree() {}

  @Override
  public final CameraEventStreamTrait.CommonEventData invoke() {
    return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
  }
}

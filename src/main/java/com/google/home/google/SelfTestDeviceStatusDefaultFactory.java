/*
 * Supplies a fresh DeviceStatus on every invoke through one instance built by the static
 * initializer, which the private constructor keeps the only one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SelfTestDeviceStatusDefaultFactory implements Function0<SelfTestTrait.DeviceStatus> {

  static final SelfTestDeviceStatusDefaultFactory instance;

  static {
    instance = new SelfTestDeviceStatusDefaultFactory();
  }

  private SelfTestDeviceStatusDefaultFactory() {}

  @Override
  public final SelfTestTrait.DeviceStatus invoke() {
    // Every field takes its declared default.
    return new SelfTestTrait.DeviceStatus();
  }
}

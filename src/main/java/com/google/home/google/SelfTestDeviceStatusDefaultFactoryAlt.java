/*
 * Returns a new DeviceStatus on each invoke from one shared instance made at class initialization,
 * passing null for its three leading object arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SelfTestDeviceStatusDefaultFactoryAlt implements Function0<SelfTestTrait.DeviceStatus> {

  static final SelfTestDeviceStatusDefaultFactoryAlt instance;

  static {
    instance = new SelfTestDeviceStatusDefaultFactoryAlt();
  }

  private SelfTestDeviceStatusDefaultFactoryAlt() {}

  @Override
  public final SelfTestTrait.DeviceStatus invoke() {
    return new SelfTestTrait.DeviceStatus(null, null, null, 7, null);
  }
}

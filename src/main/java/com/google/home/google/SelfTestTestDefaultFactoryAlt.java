package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SelfTestTestDefaultFactoryAlt implements Function0<SelfTestTrait.Test> {

  static final SelfTestTestDefaultFactoryAlt instance;

  static {
    instance = new SelfTestTestDefaultFactoryAlt();
  }

  private SelfTestTestDefaultFactoryAlt() {}

  @Override
  public final SelfTestTrait.Test invoke() {
    // Reads the adapter field so that its class is initialized first.
    int adapterInit = SelfTestTrait.Attributes.Adapter.zbb;
    // Mask 31 sets one bit per argument, so all five take their declared defaults, not these
    // values.
    return new SelfTestTrait.Test(
        null, 0L, 0L, null, 0L, 31, null);
  }
}

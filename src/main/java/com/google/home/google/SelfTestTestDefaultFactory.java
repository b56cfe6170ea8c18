package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SelfTestTestDefaultFactory implements Function0<SelfTestTrait.Test> {

  static final SelfTestTestDefaultFactory instance;

  static {
    instance = new SelfTestTestDefaultFactory();
  }

  private SelfTestTestDefaultFactory() {}

  @Override
  public final SelfTestTrait.Test invoke() {
    // Mask 31 (binary 11111) sends all five arguments to their declared defaults; the values
    // passed are ignored.
    return new SelfTestTrait.Test();
  }
}

/*
 * Returns a new Test on each invoke from one shared instance made at class initialization, passing
 * null, 0, 0, null and 0 first.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SelfTestTestDefaultFactoryFour implements Function0<SelfTestTrait.Test> {

  static final SelfTestTestDefaultFactoryFour instance;

  static {
    instance = new SelfTestTestDefaultFactoryFour();
  }

  private SelfTestTestDefaultFactoryFour() {}

  @Override
  public final SelfTestTrait.Test invoke() {
    return new SelfTestTrait.Test(
        null, 0L, 0L, null, 0L, 31, null);
  }
}

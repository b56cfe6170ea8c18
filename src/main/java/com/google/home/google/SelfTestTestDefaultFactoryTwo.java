/*
 * Returns a new Test on each invoke from one shared instance made at class initialization, passing
 * null, 0, 0, null and 0 first.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SelfTestTestDefaultFactoryTwo implements Function0<SelfTestTrait.Test> {

  static final SelfTestTestDefaultFactoryTwo instance;

  static {
    instance = new SelfTestTestDefaultFactoryTwo();
  }

  private SelfTestTestDefaultFactoryTwo() {}

  @Override
  public final SelfTestTrait.Test invoke() {
    return new SelfTestTrait.Test(
        null, 0L, 0L, null, 0L, 31, null);
  }
}

/*
 * Supplies a fresh Test on every invoke through a single instance built by the static initializer,
 * which the private constructor keeps unique.
 */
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
    // Every field takes its declared default.
    return new SelfTestTrait.Test();
  }
}

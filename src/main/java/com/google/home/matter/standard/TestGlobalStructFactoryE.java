/*
 * Creates a fresh UnitTestingTrait.TestGlobalStruct on every invoke through a single shared
 * instance. The arguments are three nulls, 7 and a trailing null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TestGlobalStructFactoryE implements Function0 {
  static final TestGlobalStructFactoryE instance = new TestGlobalStructFactoryE();

  private TestGlobalStructFactoryE() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.TestGlobalStruct(null, null, null, 7, null);
  }
}

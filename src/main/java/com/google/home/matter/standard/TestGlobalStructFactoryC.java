/*
 * Supplies new UnitTestingTrait.TestGlobalStruct objects through the no-argument constructor, from
 * one shared, stateless factory instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TestGlobalStructFactoryC implements Function0 {
  static final TestGlobalStructFactoryC instance = new TestGlobalStructFactoryC();

  private TestGlobalStructFactoryC() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.TestGlobalStruct();
  }
}

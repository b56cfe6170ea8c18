/*
 * Returns a new UnitTestingTrait.TestGlobalStruct per invoke from one shared instance, passing
 * three nulls, 7 and null, without touching the adapter marker.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TestGlobalStructFactoryD implements Function0 {
  static final TestGlobalStructFactoryD instance = new TestGlobalStructFactoryD();

  private TestGlobalStructFactoryD() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.TestGlobalStruct(null, null, null, 7, null);
  }
}

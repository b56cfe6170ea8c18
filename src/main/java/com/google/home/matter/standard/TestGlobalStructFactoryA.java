/*
 * Supplies a new UnitTestingTrait.TestGlobalStruct per invoke from one shared instance. It reads
 * the adapter marker first, then passes three nulls, 7 and a trailing null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TestGlobalStructFactoryA implements Function0 {
  static final TestGlobalStructFactoryA instance = new TestGlobalStructFactoryA();

  private TestGlobalStructFactoryA() {
  }

  @Override
  public final Object invoke() {
    // Read only so that the adapter class gets initialized.
    int i = UnitTestingTrait.Attributes.Adapter.initMarker;
    return new UnitTestingTrait.TestGlobalStruct(null, null, null, 7, null);
  }
}

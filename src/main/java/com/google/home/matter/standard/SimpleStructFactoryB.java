/*
 * Supplies a fresh UnitTestingTrait.SimpleStruct from one shared instance on each invoke. It reads
 * the adapter marker first, then passes zero, false and null values with 511 and a trailing null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SimpleStructFactoryB implements Function0 {
  static final SimpleStructFactoryB instance = new SimpleStructFactoryB();

  private SimpleStructFactoryB() {
  }

  @Override
  public final Object invoke() {
    // Read only so that the adapter class gets initialized.
    int i = UnitTestingTrait.Attributes.Adapter.initMarker;
    return new UnitTestingTrait.SimpleStruct((byte) 0, false, null, null, null, null, 0.0F, 0.0, null, 511, null);
  }
}

/*
 * Builds a new UnitTestingTrait.SimpleStruct per invoke through one shared, stateless instance.
 * The arguments are a zero byte, false, four nulls, 0.0F, 0.0, null, 511 and null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SimpleStructFactoryG implements Function0 {
  static final SimpleStructFactoryG instance = new SimpleStructFactoryG();

  private SimpleStructFactoryG() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.SimpleStruct((byte) 0, false, null, null, null, null, 0.0F, 0.0, null, 511, null);
  }
}

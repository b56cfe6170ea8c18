package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; every invoke builds a new SimpleStruct, so callers never share one.
 */
final class SimpleStructFactoryA implements Function0 {
  static final SimpleStructFactoryA instance = new SimpleStructFactoryA();

  private SimpleStructFactoryA() {
  }

  @Override
  public final Object invoke() {
    // The int has one low bit per preceding argument: nine, so 2^9 - 1 = 511.
    return new UnitTestingTrait.SimpleStruct();
  }
}

/*
 * Supplies new UnitTestingTrait.SimpleStruct objects through the no-argument constructor, from one
 * shared factory instance that holds no state.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SimpleStructFactoryA implements Function0 {
  static final SimpleStructFactoryA instance = new SimpleStructFactoryA();

  private SimpleStructFactoryA() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.SimpleStruct();
  }
}

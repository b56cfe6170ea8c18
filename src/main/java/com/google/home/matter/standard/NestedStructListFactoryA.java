/*
 * Supplies new UnitTestingTrait.NestedStructList objects through the no-argument constructor,
 * using one shared, stateless factory instance that builds a fresh object per invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class NestedStructListFactoryA implements Function0 {
  static final NestedStructListFactoryA instance = new NestedStructListFactoryA();

  private NestedStructListFactoryA() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.NestedStructList();
  }
}

/*
 * Returns a new UnitTestingTrait.NestedStructList each time invoke runs, through one shared
 * instance. The call passes a zero byte, false, five nulls, 127 and a closing null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class NestedStructListFactoryE implements Function0 {
  static final NestedStructListFactoryE instance = new NestedStructListFactoryE();

  private NestedStructListFactoryE() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.NestedStructList((byte) 0, false, null, null, null, null, null, 127, null);
  }
}

/*
 * Supplies new UnitTestingTrait.NestedStruct objects from one shared factory instance. Each invoke
 * passes a zero byte, false, two nulls, 15 and a final null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class NestedStructFactory implements Function0 {
  static final NestedStructFactory instance = new NestedStructFactory();

  private NestedStructFactory() {
  }

  @Override
  public final Object invoke() {
    return new UnitTestingTrait.NestedStruct((byte) 0, false, null, null, 15, null);
  }
}

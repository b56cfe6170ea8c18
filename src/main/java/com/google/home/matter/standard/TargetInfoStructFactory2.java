/*
 * Supplies a fresh TargetNavigatorTrait.TargetInfoStruct from fixed arguments on each call through
 * one shared INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TargetInfoStructFactory2 implements Function0 {
  static final TargetInfoStructFactory2 INSTANCE = new TargetInfoStructFactory2();

  /**
   * The private constructor keeps INSTANCE as the only object of this class.
   */
  private TargetInfoStructFactory2() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return new TargetNavigatorTrait.TargetInfoStruct(
        (byte) 0, null, 3, null);
  }
}

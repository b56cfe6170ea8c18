/*
 * Each invoke returns a new ModeSelectTrait.SemanticTagStruct built from two zero shorts, the int
 * 3 and null, through the shared zba instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/** Factory for semantic tag struct. */
final class zbaka implements Function0 {
  static final zbaka zba = new zbaka();

  private zbaka() {}

  @Override
  public final Object invoke() {
    return new ModeSelectTrait.SemanticTagStruct((short) 0, (short) 0, 3, null);
  }
}

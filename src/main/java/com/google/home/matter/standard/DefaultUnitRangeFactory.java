/*
 * A shared singleton whose invoke returns a new UnitRangeStruct from the no-argument constructor
 * on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultUnitRangeFactory implements Function0 {
  static final DefaultUnitRangeFactory instance = new DefaultUnitRangeFactory();

  private DefaultUnitRangeFactory() {
  }

  public final ClosureDimensionTrait.UnitRangeStruct invoke() {
    // Every field takes its declared default.
    return new ClosureDimensionTrait.UnitRangeStruct();
  }
}

package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultUnitRangeFactory implements Function0 {
  static final DefaultUnitRangeFactory instance = new DefaultUnitRangeFactory();

  private DefaultUnitRangeFactory() {
  }

  public final ClosureDimensionTrait.UnitRangeStruct invoke() {
    // Mask 3, binary 11, leaves both shorts at their declared defaults.
    return new ClosureDimensionTrait.UnitRangeStruct();
  }
}

/*
 * A shared singleton whose invoke returns a new RangePercent100thsStruct with both short arguments
 * zero, so each call gets its own object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultRangePercent100thsFactory implements Function0 {
  static final DefaultRangePercent100thsFactory instance = new DefaultRangePercent100thsFactory();

  private DefaultRangePercent100thsFactory() {
  }

  public final ClosureDimensionTrait.RangePercent100thsStruct invoke() {
    int i = ClosureDimensionTrait.Attributes.Adapter.initMarker;
    return new ClosureDimensionTrait.RangePercent100thsStruct((short) 0, (short) 0, 3, null);
  }
}

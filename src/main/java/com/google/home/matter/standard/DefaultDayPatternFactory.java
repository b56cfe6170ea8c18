/*
 * A shared singleton whose invoke returns a new DayPatternStruct with a zero first argument and
 * nulls, one per call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultDayPatternFactory implements Function0 {
  static final DefaultDayPatternFactory instance = new DefaultDayPatternFactory();

  private DefaultDayPatternFactory() {
  }

  public final CommodityTariffTrait.DayPatternStruct invoke() {
    int i = CommodityTariffTrait.Attributes.Adapter.initMarker;
    return new CommodityTariffTrait.DayPatternStruct(0, null, null, 7, null);
  }
}

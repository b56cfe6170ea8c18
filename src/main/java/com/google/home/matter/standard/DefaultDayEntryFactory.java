/*
 * A shared singleton whose invoke returns a new DayEntryStruct with zero numeric arguments and
 * nulls, one new object per call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultDayEntryFactory implements Function0 {
  static final DefaultDayEntryFactory instance = new DefaultDayEntryFactory();

  private DefaultDayEntryFactory() {
  }

  public final CommodityTariffTrait.DayEntryStruct invoke() {
    int i = CommodityTariffTrait.Attributes.Adapter.initMarker;
    return new CommodityTariffTrait.DayEntryStruct(0, (short) 0, null, null, null, 31, null);
  }
}

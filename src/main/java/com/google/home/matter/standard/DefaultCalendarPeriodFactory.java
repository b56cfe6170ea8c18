/*
 * A shared singleton whose invoke returns a new CalendarPeriodStruct built from null arguments, so
 * each caller gets its own object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCalendarPeriodFactory implements Function0 {
  static final DefaultCalendarPeriodFactory instance = new DefaultCalendarPeriodFactory();

  private DefaultCalendarPeriodFactory() {
  }

  public final CommodityTariffTrait.CalendarPeriodStruct invoke() {
    int i = CommodityTariffTrait.Attributes.Adapter.initMarker;
    return new CommodityTariffTrait.CalendarPeriodStruct(null, null, 3, null);
  }
}

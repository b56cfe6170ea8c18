/*
 * A shared singleton whose invoke returns a new DayStruct with a zero first argument on every
 * call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultDayFactory implements Function0 {
  static final DefaultDayFactory instance = new DefaultDayFactory();

  private DefaultDayFactory() {
  }

  public final CommodityTariffTrait.DayStruct invoke() {
    int i = CommodityTariffTrait.Attributes.Adapter.initMarker;
    return new CommodityTariffTrait.DayStruct(0, null, null, 7, null);
  }
}

/*
 * A shared singleton whose invoke returns a new CommodityPriceStruct with a zero first argument on
 * every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCommodityPriceSource implements Function0 {
  static final DefaultCommodityPriceSource instance = new DefaultCommodityPriceSource();

  private DefaultCommodityPriceSource() {
  }

  public final CommodityPriceTrait.CommodityPriceStruct invoke() {
    return new CommodityPriceTrait.CommodityPriceStruct(0, null, null, null, null, null, 63, null);
  }
}

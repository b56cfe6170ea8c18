/*
 * A shared singleton whose invoke returns a new CommodityPriceStruct with a zero first argument on
 * every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCommodityPriceBuilder implements Function0 {
  static final DefaultCommodityPriceBuilder instance = new DefaultCommodityPriceBuilder();

  private DefaultCommodityPriceBuilder() {
  }

  public final CommodityPriceTrait.CommodityPriceStruct invoke() {
    return new CommodityPriceTrait.CommodityPriceStruct(0, null, null, null, null, null, 63, null);
  }
}

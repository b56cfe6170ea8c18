/*
 * A shared singleton whose invoke returns a new CommodityPriceStruct with a zero first argument
 * and nulls, so each call gets its own object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCommodityPriceSupplier implements Function0 {
  static final DefaultCommodityPriceSupplier instance = new DefaultCommodityPriceSupplier();

  private DefaultCommodityPriceSupplier() {
  }

  public final CommodityPriceTrait.CommodityPriceStruct invoke() {
    int i = CommodityPriceTrait.Attributes.Adapter.initMarker;
    return new CommodityPriceTrait.CommodityPriceStruct(0, null, null, null, null, null, 63, null);
  }
}

package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCommodityPriceComponentFactory implements Function0 {
  static final DefaultCommodityPriceComponentFactory instance = new DefaultCommodityPriceComponentFactory();

  private DefaultCommodityPriceComponentFactory() {
  }

  public final CommodityPriceTrait.CommodityPriceComponentStruct invoke() {
    // Mask 15, binary 1111, leaves all four fields at declared defaults; the 0L is ignored.
    return new CommodityPriceTrait.CommodityPriceComponentStruct();
  }
}

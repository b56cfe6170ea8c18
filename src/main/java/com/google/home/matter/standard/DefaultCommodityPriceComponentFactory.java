/*
 * A shared singleton whose invoke returns a new CommodityPriceComponentStruct built by the
 * no-argument constructor.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCommodityPriceComponentFactory implements Function0 {
  /**
   * The only instance, since the constructor is private.
   */
  static final DefaultCommodityPriceComponentFactory instance = new DefaultCommodityPriceComponentFactory();

  private DefaultCommodityPriceComponentFactory() {
  }

  public final CommodityPriceTrait.CommodityPriceComponentStruct invoke() {
    // Every field takes its declared default.
    return new CommodityPriceTrait.CommodityPriceComponentStruct();
  }
}

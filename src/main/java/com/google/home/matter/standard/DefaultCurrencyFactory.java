/*
 * A shared singleton whose invoke returns a new CurrencyStruct built from a zero short and a zero
 * byte on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCurrencyFactory implements Function0 {
  static final DefaultCurrencyFactory instance = new DefaultCurrencyFactory();

  private DefaultCurrencyFactory() {
  }

  public final CommodityPriceTrait.CurrencyStruct invoke() {
    int i = CommodityPriceTrait.Attributes.Adapter.initMarker;
    return new CommodityPriceTrait.CurrencyStruct((short) 0, (byte) 0, 3, null);
  }
}

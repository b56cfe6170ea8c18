package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultMeteredQuantityFactory implements Function0 {
  static final DefaultMeteredQuantityFactory instance = new DefaultMeteredQuantityFactory();

  private DefaultMeteredQuantityFactory() {
  }

  public final CommodityMeteringTrait.MeteredQuantityStruct invoke() {
    // Mask 3, binary 11, leaves both fields at declared defaults, so the 0L is ignored.
    return new CommodityMeteringTrait.MeteredQuantityStruct();
  }
}

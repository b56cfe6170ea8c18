/*
 * A shared singleton whose invoke returns a new TariffComponentStruct with a zero first argument
 * and eight nulls, one new object per call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultTariffComponentSupplier implements Function0 {
  static final DefaultTariffComponentSupplier instance = new DefaultTariffComponentSupplier();

  private DefaultTariffComponentSupplier() {
  }

  public final CommodityTariffTrait.TariffComponentStruct invoke() {
    int i = CommodityTariffTrait.Attributes.Adapter.initMarker;
    return new CommodityTariffTrait.TariffComponentStruct(0, null, null, null, null, null, null, null, null, 511, null);
  }
}

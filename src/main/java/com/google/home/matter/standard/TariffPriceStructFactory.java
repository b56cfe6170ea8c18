package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh CommodityTariffTrait.TariffPriceStruct on every invoke through one shared
 * stateless instance, with every field at its declared default.
 */
final class TariffPriceStructFactory
implements Function0 {
    static final TariffPriceStructFactory INSTANCE = new TariffPriceStructFactory();

    private TariffPriceStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.TariffPriceStruct();
    }
}

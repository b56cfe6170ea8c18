/*
 * Supplies a new CommodityTariffTrait.TariffInformationStruct on every invoke through one shared
 * stateless instance, with every field at its declared default; nothing is cached between calls.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TariffInformationStructFactory
implements Function0 {
    static final TariffInformationStructFactory INSTANCE = new TariffInformationStructFactory();

    private TariffInformationStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.TariffInformationStruct();
    }
}

/*
 * Supplies a new CommodityTariffTrait.TariffPeriodStruct on every invoke from a shared stateless
 * instance, with every field at its declared default.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TariffPeriodStructFactory
implements Function0 {
    static final TariffPeriodStructFactory INSTANCE = new TariffPeriodStructFactory();

    private TariffPeriodStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.TariffPeriodStruct();
    }
}

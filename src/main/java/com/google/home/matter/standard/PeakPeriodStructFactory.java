package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh CommodityTariffTrait.PeakPeriodStruct on every invoke through one stateless
 * shared instance, with a null first argument and a zero short.
 */
final class PeakPeriodStructFactory
implements Function0 {
    static final PeakPeriodStructFactory INSTANCE = new PeakPeriodStructFactory();

    private PeakPeriodStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.PeakPeriodStruct(null, (short)0, 3, null);
    }
}

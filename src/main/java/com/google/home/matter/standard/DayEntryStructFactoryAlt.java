package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh zeroed DayEntryStruct on every invoke, with zero int and short and null objects,
 * from one shared stateless instance.
 */
final class DayEntryStructFactoryAlt
implements Function0 {
    static final DayEntryStructFactoryAlt INSTANCE = new DayEntryStructFactoryAlt();

    private DayEntryStructFactoryAlt() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.DayEntryStruct(0, (short)0, null, null, null, 31, null);
    }
}

/*
 * Builds the same zeroed DayEntryStruct as the other DayEntryStruct factories, a fresh object per
 * invoke, so callers never share or mutate one default instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DayEntryStructDefaultFactory
implements Function0 {
    static final DayEntryStructDefaultFactory INSTANCE = new DayEntryStructDefaultFactory();

    private DayEntryStructDefaultFactory() {
    }

    @Override
    public final Object invoke() {
        int adapterFlag = CommodityTariffTrait.Attributes.Adapter.zbb;
        return new CommodityTariffTrait.DayEntryStruct(0, (short)0, null, null, null, 31, null);
    }
}

/*
 * Supplies a new CommodityTariffTrait.DayEntryStruct on every invoke through one shared stateless
 * instance, with the int and short arguments zero and the object arguments null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DayEntryStructFactory
implements Function0 {
    static final DayEntryStructFactory INSTANCE = new DayEntryStructFactory();

    private DayEntryStructFactory() {
    }

    @Override
    public final Object invoke() {
        int adapterFlag = CommodityTariffTrait.Attributes.Adapter.zbb;
        return new CommodityTariffTrait.DayEntryStruct(0, (short)0, null, null, null, 31, null);
    }
}

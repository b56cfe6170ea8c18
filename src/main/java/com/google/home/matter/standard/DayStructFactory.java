/*
 * Supplies a new CommodityTariffTrait.DayStruct on every invoke through one shared stateless
 * instance, passing zero first and null for the other object arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DayStructFactory
implements Function0 {
    static final DayStructFactory INSTANCE = new DayStructFactory();

    private DayStructFactory() {
    }

    @Override
    public final Object invoke() {
        int adapterFlag = CommodityTariffTrait.Attributes.Adapter.zbb;
        return new CommodityTariffTrait.DayStruct(0, null, null, 7, null);
    }
}

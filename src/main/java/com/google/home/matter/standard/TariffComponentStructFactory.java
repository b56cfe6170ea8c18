/*
 * Supplies a new CommodityTariffTrait.TariffComponentStruct on every invoke through a single
 * stateless instance, with zero for the leading int and null for the eight object arguments that
 * follow.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TariffComponentStructFactory
implements Function0 {
    static final TariffComponentStructFactory INSTANCE = new TariffComponentStructFactory();

    private TariffComponentStructFactory() {
    }

    @Override
    public final Object invoke() {
        int adapterFlag = CommodityTariffTrait.Attributes.Adapter.zbb;
        return new CommodityTariffTrait.TariffComponentStruct(0, null, null, null, null, null, null, null, null, 511, null);
    }
}

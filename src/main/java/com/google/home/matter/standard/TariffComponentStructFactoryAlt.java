package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh TariffComponentStruct on every invoke through one shared stateless instance, with
 * a zero first argument and null for all the object arguments after it.
 */
final class TariffComponentStructFactoryAlt
implements Function0 {
    static final TariffComponentStructFactoryAlt INSTANCE = new TariffComponentStructFactoryAlt();

    private TariffComponentStructFactoryAlt() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.TariffComponentStruct(0, null, null, null, null, null, null, null, null, 511, null);
    }
}

package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh CommodityTariffTrait.CurrencyStruct on every invoke through one shared stateless
 * instance, with a zero short and a zero byte.
 */
final class CurrencyStructFactory
implements Function0 {
    static final CurrencyStructFactory INSTANCE = new CurrencyStructFactory();

    private CurrencyStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.CurrencyStruct((short)0, (byte)0, 3, null);
    }
}

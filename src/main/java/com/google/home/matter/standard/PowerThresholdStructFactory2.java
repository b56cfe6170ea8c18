package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh CommodityTariffTrait.PowerThresholdStruct on every invoke through one shared
 * stateless instance, with every field at its declared default.
 */
final class PowerThresholdStructFactory2
implements Function0 {
    static final PowerThresholdStructFactory2 INSTANCE = new PowerThresholdStructFactory2();

    private PowerThresholdStructFactory2() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.PowerThresholdStruct();
    }
}

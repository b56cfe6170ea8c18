package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh CommodityTariffTrait.AuxiliaryLoadSwitchSettingsStruct on every invoke through
 * one shared stateless instance, with a zero byte first and a null second argument.
 */
final class AuxiliaryLoadSwitchSettingsStructFactory
implements Function0 {
    static final AuxiliaryLoadSwitchSettingsStructFactory INSTANCE = new AuxiliaryLoadSwitchSettingsStructFactory();

    private AuxiliaryLoadSwitchSettingsStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new CommodityTariffTrait.AuxiliaryLoadSwitchSettingsStruct((byte)0, null, 3, null);
    }
}

/*
 * Supplies default ExtendedThermostatTrait.EcoModeStruct through INSTANCE; invoke returns a new EcoModeStruct built from two zero
 * shorts on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EcoModeStructAttrFactory implements Function0<ExtendedThermostatTrait.EcoModeStruct> {
    static final EcoModeStructAttrFactory INSTANCE = new EcoModeStructAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EcoModeStruct invoke() {
        return new ExtendedThermostatTrait.EcoModeStruct();
    }

    private EcoModeStructAttrFactory() {
    }
}

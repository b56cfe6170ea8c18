/*
 * Supplies default ExtendedThermostatTrait.EcoModeStruct through INSTANCE; invoke reads the
 * thermostat Attributes.Adapter field and then returns a new EcoModeStruct built from two zero
 * shorts on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EcoModeStructAttrFactory implements Function0<ExtendedThermostatTrait.EcoModeStruct> {
    static final EcoModeStructAttrFactory INSTANCE = new EcoModeStructAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EcoModeStruct invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.EcoModeStruct((short) 0, (short) 0, 3, null);
    }

    private EcoModeStructAttrFactory() {
    }
}

/*
 * Supplies default ExtendedThermostatTrait.EcoModeState through the INSTANCE singleton; each
 * invoke reads the thermostat Attributes.Adapter field, then constructs a new EcoModeState from
 * three null arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EcoModeStateAttrFactory implements Function0<ExtendedThermostatTrait.EcoModeState> {
    static final EcoModeStateAttrFactory INSTANCE = new EcoModeStateAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EcoModeState invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.EcoModeState(null, null, null, 7, null);
    }

    private EcoModeStateAttrFactory() {
    }
}

/*
 * Supplies default ExtendedThermostatTrait.AtomState values through INSTANCE; invoke reads the
 * thermostat Attributes.Adapter field, then returns a new AtomState built from zero, null and
 * false on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomStateAttrFactory implements Function0<ExtendedThermostatTrait.AtomState> {
    static final AtomStateAttrFactory INSTANCE = new AtomStateAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.AtomState invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.AtomState(0, null, false, 7, null);
    }

    private AtomStateAttrFactory() {
    }
}

/*
 * Supplies a default ExtendedThermostatTrait.Preset through the INSTANCE singleton; invoke reads
 * the thermostat Attributes.Adapter field, then returns a new Preset built from nulls and a zero
 * int.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PresetAttrFactory implements Function0<ExtendedThermostatTrait.Preset> {
    static final PresetAttrFactory INSTANCE = new PresetAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.Preset invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.Preset(null, null, 0, null, 15, null);
    }

    private PresetAttrFactory() {
    }
}

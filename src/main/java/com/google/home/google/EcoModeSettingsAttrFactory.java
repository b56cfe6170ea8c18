/*
 * Supplies default ExtendedThermostatTrait.EcoModeSettings through INSTANCE; invoke reads the
 * thermostat Attributes.Adapter field and then returns a new EcoModeSettings built from false, two
 * nulls and two zero ints.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EcoModeSettingsAttrFactory implements Function0<ExtendedThermostatTrait.EcoModeSettings> {
    static final EcoModeSettingsAttrFactory INSTANCE = new EcoModeSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EcoModeSettings invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.EcoModeSettings(false, null, null, 0, 0, 31, null);
    }

    private EcoModeSettingsAttrFactory() {
    }
}

/*
 * Supplies default ExtendedThermostatTrait.ManualSetpointSettings through the INSTANCE singleton.
 * Each invoke reads the thermostat Attributes.Adapter field and then builds a new settings object
 * whose arguments are all null apart from a single zero int.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ManualSetpointSettingsAttrFactory implements Function0<ExtendedThermostatTrait.ManualSetpointSettings> {
    static final ManualSetpointSettingsAttrFactory INSTANCE = new ManualSetpointSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.ManualSetpointSettings invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.ManualSetpointSettings(null, null, null, null, null, null, null, 0, null, null, null, 2047, null);
    }

    private ManualSetpointSettingsAttrFactory() {
    }
}

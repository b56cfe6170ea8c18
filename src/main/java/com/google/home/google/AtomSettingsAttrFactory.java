/*
 * Supplies default ExtendedThermostatTrait.AtomSettings through the INSTANCE singleton; each
 * invoke reads the thermostat Attributes.Adapter field, then returns a new AtomSettings whose five
 * arguments are all null.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomSettingsAttrFactory implements Function0<ExtendedThermostatTrait.AtomSettings> {
    static final AtomSettingsAttrFactory INSTANCE = new AtomSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.AtomSettings invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.AtomSettings(null, null, null, null, null, 31, null);
    }

    private AtomSettingsAttrFactory() {
    }
}

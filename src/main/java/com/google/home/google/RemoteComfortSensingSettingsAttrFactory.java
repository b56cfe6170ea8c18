/*
 * Supplies default ExtendedThermostatTrait.RemoteComfortSensingSettings through the INSTANCE
 * singleton. Each invoke builds a new
 * settings object whose five arguments are all null, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RemoteComfortSensingSettingsAttrFactory implements Function0<ExtendedThermostatTrait.RemoteComfortSensingSettings> {
    static final RemoteComfortSensingSettingsAttrFactory INSTANCE = new RemoteComfortSensingSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RemoteComfortSensingSettings invoke() {
        return new ExtendedThermostatTrait.RemoteComfortSensingSettings();
    }

    private RemoteComfortSensingSettingsAttrFactory() {
    }
}

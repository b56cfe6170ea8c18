/*
 * Supplies default ExtendedThermostatTrait.RemoteComfortSensingCapabilities through the INSTANCE
 * singleton. Each invoke reads the thermostat Attributes.Adapter field, then returns a new
 * capabilities object built from a null and a zero int, never a shared instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RemoteComfortSensingCapabilitiesAttrFactory implements Function0<ExtendedThermostatTrait.RemoteComfortSensingCapabilities> {
    static final RemoteComfortSensingCapabilitiesAttrFactory INSTANCE = new RemoteComfortSensingCapabilitiesAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RemoteComfortSensingCapabilities invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.RemoteComfortSensingCapabilities(null, 0, 3, null);
    }

    private RemoteComfortSensingCapabilitiesAttrFactory() {
    }
}

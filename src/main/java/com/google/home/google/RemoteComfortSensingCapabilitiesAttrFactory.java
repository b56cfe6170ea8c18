/*
 * Supplies default ExtendedThermostatTrait.RemoteComfortSensingCapabilities through the INSTANCE
 * singleton. Each invoke returns a new
 * capabilities object built from a null and a zero int, never a shared instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RemoteComfortSensingCapabilitiesAttrFactory implements Function0<ExtendedThermostatTrait.RemoteComfortSensingCapabilities> {
    static final RemoteComfortSensingCapabilitiesAttrFactory INSTANCE = new RemoteComfortSensingCapabilitiesAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RemoteComfortSensingCapabilities invoke() {
        return new ExtendedThermostatTrait.RemoteComfortSensingCapabilities();
    }

    private RemoteComfortSensingCapabilitiesAttrFactory() {
    }
}

/*
 * Supplies default ExtendedThermostatTrait.RemoteComfortSensingState through INSTANCE. invoke
 * reads the thermostat Attributes.Adapter field first and then builds a new state object from
 * false followed by five null arguments on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RemoteComfortSensingStateAttrFactory implements Function0<ExtendedThermostatTrait.RemoteComfortSensingState> {
    static final RemoteComfortSensingStateAttrFactory INSTANCE = new RemoteComfortSensingStateAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RemoteComfortSensingState invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.RemoteComfortSensingState(false, null, null, null, null, null, 63, null);
    }

    private RemoteComfortSensingStateAttrFactory() {
    }
}

/*
 * Supplies default ExtendedThermostatTrait.RemoteComfortSensingState through INSTANCE. invoke
 * builds a new state object from
 * false followed by five null arguments on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RemoteComfortSensingStateAttrFactory implements Function0<ExtendedThermostatTrait.RemoteComfortSensingState> {
    static final RemoteComfortSensingStateAttrFactory INSTANCE = new RemoteComfortSensingStateAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RemoteComfortSensingState invoke() {
        return new ExtendedThermostatTrait.RemoteComfortSensingState();
    }

    private RemoteComfortSensingStateAttrFactory() {
    }
}

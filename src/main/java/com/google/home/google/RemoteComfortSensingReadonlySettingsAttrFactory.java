/*
 * Supplies default ExtendedThermostatTrait.RemoteComfortSensingReadonlySettings through the
 * INSTANCE singleton. Each invoke returns a
 * newly constructed read-only settings object from a single null argument, one object per call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RemoteComfortSensingReadonlySettingsAttrFactory implements Function0<ExtendedThermostatTrait.RemoteComfortSensingReadonlySettings> {
    static final RemoteComfortSensingReadonlySettingsAttrFactory INSTANCE = new RemoteComfortSensingReadonlySettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RemoteComfortSensingReadonlySettings invoke() {
        return new ExtendedThermostatTrait.RemoteComfortSensingReadonlySettings();
    }

    private RemoteComfortSensingReadonlySettingsAttrFactory() {
    }
}

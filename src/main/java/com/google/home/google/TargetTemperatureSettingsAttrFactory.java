/*
 * Supplies default ExtendedThermostatTrait.TargetTemperatureSettings through INSTANCE. invoke
 * returns a newly constructed settings
 * object built from two null arguments, giving each caller its own object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TargetTemperatureSettingsAttrFactory implements Function0<ExtendedThermostatTrait.TargetTemperatureSettings> {
    static final TargetTemperatureSettingsAttrFactory INSTANCE = new TargetTemperatureSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.TargetTemperatureSettings invoke() {
        return new ExtendedThermostatTrait.TargetTemperatureSettings();
    }

    private TargetTemperatureSettingsAttrFactory() {
    }
}

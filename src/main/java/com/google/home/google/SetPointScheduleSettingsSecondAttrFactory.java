/*
 * Second singleton supplier of default ExtendedThermostatTrait.SetPointScheduleSettings. Its
 * invoke matches SetPointScheduleSettingsAttrFactory: it reads the thermostat Attributes.Adapter
 * field, then returns a new object built from three null arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SetPointScheduleSettingsSecondAttrFactory implements Function0<ExtendedThermostatTrait.SetPointScheduleSettings> {
    static final SetPointScheduleSettingsSecondAttrFactory INSTANCE = new SetPointScheduleSettingsSecondAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.SetPointScheduleSettings invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.SetPointScheduleSettings(null, null, null, 7, null);
    }

    private SetPointScheduleSettingsSecondAttrFactory() {
    }
}

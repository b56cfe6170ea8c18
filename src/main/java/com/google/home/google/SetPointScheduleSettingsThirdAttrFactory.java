/*
 * Third singleton supplier of default ExtendedThermostatTrait.SetPointScheduleSettings. Like the
 * first two, invoke reads the thermostat Attributes.Adapter field and then constructs a new
 * settings object from three null arguments each call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SetPointScheduleSettingsThirdAttrFactory implements Function0<ExtendedThermostatTrait.SetPointScheduleSettings> {
    static final SetPointScheduleSettingsThirdAttrFactory INSTANCE = new SetPointScheduleSettingsThirdAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.SetPointScheduleSettings invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedThermostatTrait.Attributes.Adapter.initMarker;
        return new ExtendedThermostatTrait.SetPointScheduleSettings(null, null, null, 7, null);
    }

    private SetPointScheduleSettingsThirdAttrFactory() {
    }
}

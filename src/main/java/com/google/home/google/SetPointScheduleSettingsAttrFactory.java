/*
 * Supplies default ExtendedThermostatTrait.SetPointScheduleSettings through INSTANCE. invoke returns a new settings object built from three
 * null arguments, giving a distinct object on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SetPointScheduleSettingsAttrFactory implements Function0<ExtendedThermostatTrait.SetPointScheduleSettings> {
    static final SetPointScheduleSettingsAttrFactory INSTANCE = new SetPointScheduleSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.SetPointScheduleSettings invoke() {
        return new ExtendedThermostatTrait.SetPointScheduleSettings();
    }

    private SetPointScheduleSettingsAttrFactory() {
    }
}

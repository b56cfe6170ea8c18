/*
 * Supplies default ExtendedThermostatTrait.ThermostatScheduleSettings through INSTANCE. invoke
 * returns a newly constructed
 * settings object from a null argument, so each caller receives its own instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ThermostatScheduleSettingsAttrFactory implements Function0<ExtendedThermostatTrait.ThermostatScheduleSettings> {
    static final ThermostatScheduleSettingsAttrFactory INSTANCE = new ThermostatScheduleSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.ThermostatScheduleSettings invoke() {
        return new ExtendedThermostatTrait.ThermostatScheduleSettings();
    }

    private ThermostatScheduleSettingsAttrFactory() {
    }
}

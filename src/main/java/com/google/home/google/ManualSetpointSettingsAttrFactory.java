/*
 * Supplies default ExtendedThermostatTrait.ManualSetpointSettings through the INSTANCE singleton.
 * Each invoke builds a new settings object
 * whose arguments are all null apart from a single zero int.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ManualSetpointSettingsAttrFactory implements Function0<ExtendedThermostatTrait.ManualSetpointSettings> {
    static final ManualSetpointSettingsAttrFactory INSTANCE = new ManualSetpointSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.ManualSetpointSettings invoke() {
        return new ExtendedThermostatTrait.ManualSetpointSettings();
    }

    private ManualSetpointSettingsAttrFactory() {
    }
}

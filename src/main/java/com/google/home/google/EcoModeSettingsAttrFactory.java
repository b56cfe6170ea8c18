/*
 * Supplies default ExtendedThermostatTrait.EcoModeSettings through INSTANCE; invoke returns a new EcoModeSettings built from false, two
 * nulls and two zero ints.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EcoModeSettingsAttrFactory implements Function0<ExtendedThermostatTrait.EcoModeSettings> {
    static final EcoModeSettingsAttrFactory INSTANCE = new EcoModeSettingsAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EcoModeSettings invoke() {
        return new ExtendedThermostatTrait.EcoModeSettings();
    }

    private EcoModeSettingsAttrFactory() {
    }
}

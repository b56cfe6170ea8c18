/*
 * Supplies a default ExtendedThermostatTrait.Preset through the INSTANCE singleton; invoke returns a new Preset built from nulls and a zero
 * int.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PresetAttrFactory implements Function0<ExtendedThermostatTrait.Preset> {
    static final PresetAttrFactory INSTANCE = new PresetAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.Preset invoke() {
        return new ExtendedThermostatTrait.Preset();
    }

    private PresetAttrFactory() {
    }
}

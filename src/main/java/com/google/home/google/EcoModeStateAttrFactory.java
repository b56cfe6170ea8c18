/*
 * Supplies default ExtendedThermostatTrait.EcoModeState through the INSTANCE singleton; each
 * invoke constructs a new EcoModeState from
 * three null arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EcoModeStateAttrFactory implements Function0<ExtendedThermostatTrait.EcoModeState> {
    static final EcoModeStateAttrFactory INSTANCE = new EcoModeStateAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.EcoModeState invoke() {
        return new ExtendedThermostatTrait.EcoModeState();
    }

    private EcoModeStateAttrFactory() {
    }
}

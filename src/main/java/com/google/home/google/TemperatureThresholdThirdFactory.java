/*
 * Third singleton Function0 for ExtendedThermostatTrait.TemperatureThreshold; invoke returns a new
 * instance built from a zero short and false, the same as TemperatureThresholdFactory.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureThresholdThirdFactory implements Function0<ExtendedThermostatTrait.TemperatureThreshold> {
    static final TemperatureThresholdThirdFactory INSTANCE = new TemperatureThresholdThirdFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.TemperatureThreshold invoke() {
        return new ExtendedThermostatTrait.TemperatureThreshold((short) 0, false, 3, null);
    }

    private TemperatureThresholdThirdFactory() {
    }
}

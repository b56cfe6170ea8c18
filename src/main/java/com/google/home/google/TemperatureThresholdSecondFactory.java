/*
 * Second singleton Function0 for ExtendedThermostatTrait.TemperatureThreshold; its invoke matches
 * TemperatureThresholdFactory and returns a new instance built from a zero short and false.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureThresholdSecondFactory implements Function0<ExtendedThermostatTrait.TemperatureThreshold> {
    static final TemperatureThresholdSecondFactory INSTANCE = new TemperatureThresholdSecondFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.TemperatureThreshold invoke() {
        return new ExtendedThermostatTrait.TemperatureThreshold((short) 0, false, 3, null);
    }

    private TemperatureThresholdSecondFactory() {
    }
}

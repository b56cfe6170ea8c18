/*
 * Singleton Function0 whose invoke returns a new ExtendedThermostatTrait.TemperatureThreshold
 * built from a zero short and false, so each call yields a distinct object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TemperatureThresholdFactory implements Function0<ExtendedThermostatTrait.TemperatureThreshold> {
    static final TemperatureThresholdFactory INSTANCE = new TemperatureThresholdFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.TemperatureThreshold invoke() {
        return new ExtendedThermostatTrait.TemperatureThreshold();
    }

    private TemperatureThresholdFactory() {
    }
}
